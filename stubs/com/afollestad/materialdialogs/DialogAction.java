package com.afollestad.materialdialogs;

/**
 * Stand-in for the material-dialogs library's button names (see MaterialDialog).
 */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
