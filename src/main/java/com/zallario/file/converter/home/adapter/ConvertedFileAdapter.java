/*
 * Backs the home screen list, which mixes three kinds of row in one list of objects: an optional
 * native ad at the head, an optional premium item, then converted files. The row kind comes from
 * the element's runtime class. The insert, update and remove methods below keep the ad at index 0
 * and place files after any leading ad and premium item. Each change is followed by the matching
 * fine-grained notify call, so row animations line up with the list.
 */
package com.zallario.file.converter.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zallario.file.converter.R;
import com.zallario.file.converter.data.models.ConvertedFile;
import com.zallario.file.converter.home.vp.HomeContract;
import com.zenvafen.helper.ad.advance.UnifiedNativeAdAdvanceViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConvertedFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HISTORY = 0;
    private static final int VIEW_TYPE_NATIVE_ADS = 1;
    private static final int VIEW_TYPE_MORE_APP_PREMIUM = 2;

    private Context context;
    private HomeContract.View homeView;
    /**
     * Elements must be a UnifiedNativeAd, a MoreAppAndPremiumItem or a ConvertedFile, since any
     * other class maps to the file row and is cast to ConvertedFile.
     */
    private List<Object> list;

    public ConvertedFileAdapter(Context context, @NonNull HomeContract.View homeView) {
        this.context = context;
        this.list = new ArrayList<>();
        this.homeView = homeView;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = list.get(position);
        if (object instanceof UnifiedNativeAd) {
            return VIEW_TYPE_NATIVE_ADS;
        }
        else if (object instanceof MoreAppAndPremiumItem) {
            return VIEW_TYPE_MORE_APP_PREMIUM;
        }
        return VIEW_TYPE_HISTORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder; the file and premium holders also receive
        // homeView.
        if (viewType == VIEW_TYPE_NATIVE_ADS) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.history_native_ad_advance_item_layout, parent, false);
            return new UnifiedNativeAdAdvanceViewHolder(view);
        } else if (viewType == VIEW_TYPE_MORE_APP_PREMIUM) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.go_premium_button_layout, parent, false);
            return new GoPremiumViewHolder(view, homeView);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.converted_file_item, parent, false);
        return new ConvertedFileViewHolder(view, homeView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the element, so each cast below matches the holder that
        // was made for it.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_NATIVE_ADS) {
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) list.get(position);
            ((UnifiedNativeAdAdvanceViewHolder) holder).bind(nativeAd);
        } else if (viewType == VIEW_TYPE_MORE_APP_PREMIUM) {
            ((GoPremiumViewHolder) holder).bind();
        } else if (viewType == VIEW_TYPE_HISTORY) {
            ConvertedFile convertedFile = (ConvertedFile) list.get(position);
            ((ConvertedFileViewHolder) holder).bind(context, convertedFile);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only index 0 is checked, because insertNativeAds only ever puts an ad there.
     */
    public boolean hasAd() {
        return (!list.isEmpty()) && list.get(0) instanceof UnifiedNativeAd;
    }

    public void updateMoreAppAndGoPremium(MoreAppAndPremiumItem item) {
        // The scan keeps the last premium item it meets; with none, the call does nothing.
        int index = -1;
        for (int i = 0; i != list.size(); i++) {
            if (list.get(i) instanceof MoreAppAndPremiumItem) {
                MoreAppAndPremiumItem item1 = (MoreAppAndPremiumItem) list.get(i);
                if (item1 == null) {
                    continue;
                }
                index = i;
            }
        }
        if (index == -1) {
            return;
        }
        // Replaced in place, so the row is rebound rather than removed and inserted.
        list.set(index, item);
        notifyItemChanged(index);
    }

    public void insertNativeAds(UnifiedNativeAd unifiedNativeAd) {
        // At most one ad is kept: a second call while an ad leads the list is ignored.
        if ((!list.isEmpty()) && list.get(0) instanceof UnifiedNativeAd) {
            return;
        }
        list.add(0, unifiedNativeAd);
        notifyItemInserted(0);
    }

    public void removeNativeAds() {
        if ((!list.isEmpty()) && list.get(0) instanceof UnifiedNativeAd) {
            list.remove(0);
            notifyItemRemoved(0);
        }
    }

    /**
     * Index where converted files begin. An empty list gives 0 and a leading premium item gives 1.
     * A leading ad gives 2 when a premium item follows it, and 1 otherwise.
     */
    private int getConvertedFileStartIndex() {
        int startIndex = 0;
        if (list.isEmpty()) {
            return startIndex;
        }
        if (list.get(0) instanceof MoreAppAndPremiumItem) {
            startIndex = 1;
        }
        else if (list.get(0) instanceof UnifiedNativeAd) {
            startIndex = list.size() > 1 && list.get(1) instanceof MoreAppAndPremiumItem ? 2 : 1;
        }
        return startIndex;
    }

    public void updateItem(Long id) {
        // Files never sit before this index, so the search skips the ad and premium rows.
        int index = getConvertedFileStartIndex();
        // On a match the loop breaks with index on that file; otherwise it ends at list.size().
        for (; index != list.size(); index++) {
            if (list.get(index) instanceof ConvertedFile) {
                ConvertedFile f = (ConvertedFile) list.get(index);
                if (f == null) {
                    continue;
                }

                if (f.getId().equals(id)) {
                    break;
                }
            }
        }
        // Not found: refresh the first row instead
        if (index == list.size()) {
            index = 0;
        }
        notifyItemChanged(index);
    }

    public void setData(List<Object> list){
        // Keeps the caller's list itself, so later add and remove calls change that same list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addItem(ConvertedFile file) {
        // contains compares with equals, so a file equal to one already shown is not added twice.
        if (list.contains(file)) {
            return;
        }
        // New files go first among the files: for [ad, premium, f1] the start index is 2, so the
        // new file lands before f1.
        int index = getConvertedFileStartIndex();
        list.add(index, file);
        notifyItemInserted(index);
    }

    public void removeItem(Long id) {
        int index = getConvertedFileStartIndex();
        for (; index != list.size(); index++) {
            if (list.get(index) instanceof ConvertedFile) {
                ConvertedFile f = (ConvertedFile) list.get(index);
                if (f == null) {
                    continue;
                }

                if (f.getId().equals(id)) {
                    break;
                }
            }
        }
        // An id that is not found leaves the list unchanged.
        if (index == list.size()) {
            return;
        }
        list.remove(index);
        notifyItemRemoved(index);
    }
}
