/*
 * Lets list entries tell section headers apart from ordinary items.
 */
package com.tallarix.android.layouts.phone;

public interface Item {  
	boolean isSection();  
}
