// Stand-in for the maker's material-about library (com.zenvafen.helper.materialabout): what an item runs when tapped.
package com.zenvafen.helper.materialabout.items;

public interface MaterialAboutItemOnClickAction {
    void onClick();
}
