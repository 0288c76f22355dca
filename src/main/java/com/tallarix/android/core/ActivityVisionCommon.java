package com.tallarix.android.core;

/**
 * A screen that the dashboard and the document screens share: the dashboard and every document
 * screen are passed where one is expected.
 */
public interface ActivityVisionCommon extends ActivityVisionCommonCore {
}
