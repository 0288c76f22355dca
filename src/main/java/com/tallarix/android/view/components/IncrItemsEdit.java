package com.tallarix.android.view.components;

/**
 * A generated editor of a document field. This app's screens edit nothing, so the lists they are
 * handed stay empty.
 */
public class IncrItemsEdit {
}
