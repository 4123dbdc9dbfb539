// Stand-in for the maker's material-about library (com.zenvafen.helper.materialabout): a row that is one image.
package com.zenvafen.helper.materialabout.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallario.file.converter.R;

public class MaterialAboutImageItem extends MaterialAboutItem {
    private final int icon;

    private MaterialAboutImageItem(Builder builder) {
        super(builder.onClickAction);
        this.icon = builder.icon;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.mal_material_about_image_item, parent, false);
        ((ImageView) view.findViewById(R.id.mal_item_image)).setImageResource(icon);
        return view;
    }

    public static class Builder {
        private int icon;
        private MaterialAboutItemOnClickAction onClickAction;

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutImageItem build() {
            return new MaterialAboutImageItem(this);
        }
    }
}
