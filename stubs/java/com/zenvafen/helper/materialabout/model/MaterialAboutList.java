// Stand-in for the maker's material-about library (com.zenvafen.helper.materialabout): the cards of the screen, in order.
package com.zenvafen.helper.materialabout.model;

import java.util.ArrayList;

public class MaterialAboutList {
    private final ArrayList<MaterialAboutCard> cards = new ArrayList<>();

    public MaterialAboutList addCard(MaterialAboutCard card) {
        cards.add(card);
        return this;
    }

    public ArrayList<MaterialAboutCard> getCards() {
        return cards;
    }
}
