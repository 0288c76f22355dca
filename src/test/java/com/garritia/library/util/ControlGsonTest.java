/*
 * Checks that ControlGson.load turns JSON into a PdaDocument with nested item rows. It must do so
 * from a String and from an InputStream, and yield null, not throw, for truncated or null input.
 */
package com.garritia.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tallarix.pda.entity.PdaDocument;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ControlGsonTest {

	private static final String DOCUMENT = "{\"col1\":\"Games\",\"col2\":\"2 / 5\",\"pdaDocumentitemList\":["
			+ "{\"col1\":\"Chess\",\"col8\":\"org.chess\",\"cbadmDocitemtype\":{\"id\":3000001}},"
			+ "{\"col1\":\"Go\",\"cbadmDocitemtype\":{\"id\":3000005}}]}";

	@Test
	public void readsDocumentWithItems() {
		PdaDocument document = ControlGson.load(DOCUMENT);
		assertEquals("Games", document.getCol1());
		assertEquals("2 / 5", document.getCol2());
		assertEquals(2, document.getPdaDocumentitemList().size());
		assertEquals("org.chess", document.getPdaDocumentitemList().get(0).getCol8());
		// The nested cbadmDocitemtype object is read as well. 3000005 follows the rule "document
		// type times 1000000 plus item id": 3 * 1000000 + 5.
		assertEquals(3000005L, (long) document.getPdaDocumentitemList().get(1).getCbadmDocitemtype().getId());

		PdaDocument fromStream = ControlGson.load(new ByteArrayInputStream(DOCUMENT.getBytes(StandardCharsets.UTF_8)));
		assertEquals("Go", fromStream.getPdaDocumentitemList().get(1).getCol1());
	}

	@Test
	public void badJsonGivesNull() {
		assertNull(ControlGson.load("{\"col1\":"));
		assertNull(ControlGson.load((String) null));
	}
}
