/*
 * Strips every "Grupa: " from the document's col1 to give the group name, returning null when the
 * document or col1 is null.
 */
package com.tallarix.android.layouts.newsfilter;

import com.tallarix.pda.entity.PdaDocument;

public class ControlNewsGetData
{		
	public static String getGroupName(PdaDocument pdaDocument)
	{
		String group = null;
		
		if (pdaDocument != null)
		{
			String col1 = pdaDocument.getCol1();
			
			if (col1 != null)
			{
				group = col1.replace("Grupa: ", "");
			}
		}
		
		return group;
	}
}
