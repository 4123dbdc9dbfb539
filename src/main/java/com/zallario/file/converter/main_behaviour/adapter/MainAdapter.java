/*
 * Backs the main RecyclerView with one mixed list. ConvertedFile entries become history rows and
 * File entries become folder rows. Conversion progress is always applied to the item at index 0,
 * which updateConversion and finishConversion treat as the file being converted. Callers mutate
 * the list through setData, addItem and removeItem, which also issue the change notifications.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallario.file.converter.ConvertedFile;
import com.zallario.file.converter.R;
import com.zallario.file.converter.main_behaviour.MainBehaviourView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HISTORY = 0;
    private static final int VIEW_TYPE_FOLDER = 1;

    /**
     * Holds ConvertedFile and File objects side by side. The row type is chosen per element by
     * getItemViewType.
     */
    private List<Object> list;
    private MainBehaviourView mainBehaviourView;
    private Context context;

    public MainAdapter(Context context, MainBehaviourView mainBehaviourView) {
        this.context = context;
        list = new ArrayList<>();
        this.mainBehaviourView = mainBehaviourView;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = list.get(position);
        // Any element that is not a File, not only a ConvertedFile, maps to the history type.
        if (object instanceof ConvertedFile) {
            return VIEW_TYPE_HISTORY;
        } else if (object instanceof File) {
            return VIEW_TYPE_FOLDER;
        }

        return VIEW_TYPE_HISTORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than history, which means folder here, inflates the folder layout.
        switch (viewType) {
            case VIEW_TYPE_HISTORY:
                View vHistory = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.converted_file_item, parent, false);

                return new ConvertedFileViewHolder(vHistory, mainBehaviourView);
            default:
                View vFolder = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.folder_item_layout, parent, false);
                return new FolderViewHolder(vFolder, mainBehaviourView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the element at the position, so the cast in each branch
        // matches what getItemViewType chose.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HISTORY:
                ConvertedFile file = (ConvertedFile) list.get(position);
                ((ConvertedFileViewHolder) holder).bind(context, file, position);
                break;
            case VIEW_TYPE_FOLDER:
                File folder = (File) list.get(position);
                ((FolderViewHolder) holder).bind(context, folder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-null argument triggers a full refresh. A null one redraws only the first row.
     */
    public void updateItem(Object object) {
        if (object != null) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * Updates only the head element, and only when it is a ConvertedFile. For example, (40,
     * "STATUS ON UPLOADING") stores 40 and the uploading label. An unmatched status still stores
     * the percentage and status but keeps the previous state text.
     */
    public void updateConversion(int percentage, String status) {
        if (!list.isEmpty() && list.get(0) instanceof ConvertedFile) {
            ConvertedFile fileOnConversion = (ConvertedFile) list.get(0);
            fileOnConversion.setPercentage(percentage);
            fileOnConversion.setStatus(status);
            switch (status) {
                case "STATUS ON DOWNLOADING":
                    fileOnConversion.setState(context.getResources().getString(R.string.converted_file_state_downloading));
                    break;
                case "STATUS ON UPLOADING":
                    fileOnConversion.setState(context.getResources().getString(R.string.converted_file_state_uploading));
                    break;
                case "STATUS ON CONVERTING":
                    fileOnConversion.setState(context.getResources().getString(R.string.converted_file_state_converting));
                    break;
            }

            notifyItemChanged(0);
        }
    }

    /**
     * Resets the head conversion to 0 percent, the finished status and an empty state, then
     * redraws that row.
     */
    public void finishConversion() {
        if (!list.isEmpty() && list.get(0) instanceof ConvertedFile) {
            ConvertedFile fileOnConversion = (ConvertedFile) list.get(0);
            fileOnConversion.setPercentage(0);
            fileOnConversion.setStatus("STATUS FINISHED");
            fileOnConversion.setState("");

            notifyItemChanged(0);
        }
    }

    public void setData(List<Object> list) {
        // Keeps the caller's list object itself, so later addItem and removeItem calls change that
        // same list.
        this.list = list;

        notifyDataSetChanged();
    }

    public void addItem(Object object, boolean isPlayedInitialAnimation) {
        // Duplicates, judged by equals, are ignored, so an object already in the list is never
        // added twice.
        if (list.contains(object)) {
            return;
        }
        list.add(0, object);

        notifyItemInserted(0);
        notifyDataSetChanged();
    }

    public void removeItem(Object object, int position) {
        if (object != null) {
            // A valid index removes by position. An index of -1 or one past the end falls back to
            // removing by equality. A null object drops the head item, if there is one.
            if (position != -1 && position < list.size()) {
                list.remove(position);
                notifyItemRemoved(position);
            } else {
                list.remove(object);
            }
        } else {
            if (!list.isEmpty()) {
                list.remove(0);
            }
        }

        // A full refresh runs after every path, including when nothing was removed.
        notifyDataSetChanged();
    }
}
