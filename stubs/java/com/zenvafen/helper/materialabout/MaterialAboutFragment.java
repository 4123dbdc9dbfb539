// Stand-in for the maker's material-about library (com.zenvafen.helper.materialabout): a Mosby-MVP fragment whose
// view is a list of cards (RecyclerView mal_recyclerview) built from getMaterialAboutList(Context).
package com.zenvafen.helper.materialabout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zallario.file.converter.R;
import com.zenvafen.helper.materialabout.items.MaterialAboutItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

public abstract class MaterialAboutFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpView {

    protected P presenter;

    private MaterialAboutList list = new MaterialAboutList();
    private final CardAdapter adapter = new CardAdapter();

    @NonNull
    public abstract P createPresenter();

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    public MaterialAboutList getMaterialAboutList() {
        return list;
    }

    /** Builds the cards again from getMaterialAboutList(Context) and shows them. */
    protected void createCardList() {
        if (getActivity() == null) {
            return;
        }
        list = getMaterialAboutList(getActivity());
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter exists before the first list is built, since the list may read it.
        if (presenter == null) {
            presenter = createPresenter();
        }
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.mal_material_about_fragment, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        createCardList();
        return recyclerView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    private class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mal_material_about_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            MaterialAboutCard card = list.getCards().get(position);
            String title = card.getTitle(holder.itemView.getContext());
            holder.title.setText(title);
            holder.title.setVisibility(title != null ? View.VISIBLE : View.GONE);
            if (card.getTitleColor() != 0) {
                holder.title.setTextColor(card.getTitleColor());
            }
            holder.items.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
            for (MaterialAboutItem item : card.getItems()) {
                holder.items.addView(item.getView(inflater, holder.items));
            }
        }

        @Override
        public int getItemCount() {
            return list.getCards().size();
        }

        class CardHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final LinearLayout items;

            CardHolder(View view) {
                super(view);
                title = view.findViewById(R.id.mal_card_title);
                items = view.findViewById(R.id.mal_card_items);
            }
        }
    }
}
