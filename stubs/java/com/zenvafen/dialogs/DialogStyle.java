// Stand-in for the maker's dialogs library (com.zenvafen.dialogs.DialogStyle): the look a CustomDialog takes.
package com.zenvafen.dialogs;

public enum DialogStyle {
    ZALLARIO,
    TRANSLATE_VOICE
}
