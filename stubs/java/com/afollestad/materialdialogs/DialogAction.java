package com.afollestad.materialdialogs;

/**
 * Stand-in for the material-dialogs library (not usable without appcompat): the dialog buttons.
 */
public enum DialogAction {
    /**
     * NEUTRAL, present in material-dialogs, is missing here.
     */
    POSITIVE,
    NEGATIVE
}
