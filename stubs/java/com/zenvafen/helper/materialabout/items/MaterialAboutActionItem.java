// Stand-in for the maker's material-about library (com.zenvafen.helper.materialabout): a row with icon, text and sub-text.
package com.zenvafen.helper.materialabout.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallario.file.converter.R;

public class MaterialAboutActionItem extends MaterialAboutItem {
    private final String text;
    private final int textRes;
    private String subText;
    private final int icon;

    private MaterialAboutActionItem(Builder builder) {
        super(builder.onClickAction);
        this.text = builder.text;
        this.textRes = builder.textRes;
        this.subText = builder.subText;
        this.icon = builder.icon;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSubText() {
        return subText;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.mal_material_about_action_item, parent, false);
        TextView textView = view.findViewById(R.id.mal_item_text);
        TextView subTextView = view.findViewById(R.id.mal_item_subtext);
        ImageView imageView = view.findViewById(R.id.mal_item_image);
        textView.setText(text != null ? text : (textRes != 0 ? inflater.getContext().getString(textRes) : ""));
        subTextView.setText(subText);
        subTextView.setVisibility(subText != null ? View.VISIBLE : View.GONE);
        if (icon != 0) {
            imageView.setImageResource(icon);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    public static class Builder {
        private String text;
        private int textRes;
        private String subText;
        private int icon;
        private MaterialAboutItemOnClickAction onClickAction;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder subText(String subText) {
            this.subText = subText;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
