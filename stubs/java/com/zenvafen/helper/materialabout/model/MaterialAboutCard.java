// Stand-in for the maker's material-about library (com.zenvafen.helper.materialabout): a titled card of items.
package com.zenvafen.helper.materialabout.model;

import android.content.Context;

import com.zenvafen.helper.materialabout.items.MaterialAboutItem;

import java.util.ArrayList;

public class MaterialAboutCard {
    private final String title;
    private final int titleRes;
    private final int titleColor;
    private final ArrayList<MaterialAboutItem> items;

    private MaterialAboutCard(Builder builder) {
        this.title = builder.title;
        this.titleRes = builder.titleRes;
        this.titleColor = builder.titleColor;
        this.items = builder.items;
    }

    public String getTitle(Context context) {
        return title != null ? title : (titleRes != 0 ? context.getString(titleRes) : null);
    }

    /** 0 when no colour was given. */
    public int getTitleColor() {
        return titleColor;
    }

    public ArrayList<MaterialAboutItem> getItems() {
        return items;
    }

    public static class Builder {
        private String title;
        private int titleRes;
        private int titleColor;
        private final ArrayList<MaterialAboutItem> items = new ArrayList<>();

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder addItem(MaterialAboutItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
