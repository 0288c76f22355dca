package com.tallarix.android.view.components;

/**
 * A generated view of a document field. This app's screens build their own views, so the lists
 * they are handed stay empty.
 */
public class IncrItemsView {
}
