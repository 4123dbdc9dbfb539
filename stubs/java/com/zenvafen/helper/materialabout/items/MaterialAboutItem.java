// Stand-in for the maker's material-about library (com.zenvafen.helper.materialabout): base of the card items.
package com.zenvafen.helper.materialabout.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a card. It makes its own view and runs its click action, if it has one, on a tap.
 */
public abstract class MaterialAboutItem {
    private final MaterialAboutItemOnClickAction onClickAction;

    protected MaterialAboutItem(MaterialAboutItemOnClickAction onClickAction) {
        this.onClickAction = onClickAction;
    }

    public MaterialAboutItemOnClickAction getOnClickAction() {
        return onClickAction;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public View getView(LayoutInflater inflater, ViewGroup parent) {
        View view = createView(inflater, parent);
        if (onClickAction != null) {
            view.setClickable(true);
            view.setOnClickListener(v -> onClickAction.onClick());
        }
        return view;
    }
}
