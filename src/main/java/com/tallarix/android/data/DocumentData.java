package com.tallarix.android.data;

import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.library.consts.ControlObjects;

import java.util.List;
import java.util.Map;

/**
 * The document a screen shows: its header, its rows grouped by full item type id, its
 * description, and the screen's own state (pager page, grid positions) under string keys.
 */
public class DocumentData extends AbstractDocumentData {

	private final PdaDocument pdaDocument;

	private final DocumentTypeDesc documentTypeDesc;

	private final Map<Long, PdaDocumentitemAppSessionBean> mapSession = ControlObjects.createMapGeneric();

	private final Map<String, Object> mapProperty = ControlObjects.createMapGeneric();

	/**
	 * Every item type of the description gets its rows, an empty list when the document has none.
	 */
	public DocumentData(PdaDocument pdaDocument, DocumentTypeDesc documentTypeDesc) {
		this.pdaDocument = pdaDocument;
		this.documentTypeDesc = documentTypeDesc;
		if (documentTypeDesc != null) {
			for (ItemDesc itemDesc : documentTypeDesc.getListItemDesc()) {
				getRows(itemDesc.getId());
			}
		}
		if (pdaDocument.getPdaDocumentitemList() != null) {
			for (PdaDocumentitem pdaDocumentitem : pdaDocument.getPdaDocumentitemList()) {
				getRows(pdaDocumentitem.getCbadmDocitemtype().getId()).add(pdaDocumentitem);
			}
		}
	}

	private List<PdaDocumentitem> getRows(Long fullItemTypeId) {
		PdaDocumentitemAppSessionBean bean = mapSession.get(fullItemTypeId);
		if (bean == null) {
			List<PdaDocumentitem> rows = ControlObjects.createListGeneric();
			bean = new PdaDocumentitemAppSessionBean(rows);
			mapSession.put(fullItemTypeId, bean);
		}
		return bean.getListEntity();
	}

	public PdaDocument getPdaDocument() {
		return pdaDocument;
	}

	public DocumentTypeDesc getDocumentTypeDesc() {
		return documentTypeDesc;
	}

	@Override
	public PdaDocumentitemAppSessionBean getPdaDocumentitemAppSession(Long fullItemTypeId) {
		return mapSession.get(fullItemTypeId);
	}

	public Object getProperty(String key) {
		return mapProperty.get(key);
	}

	public void addProperty(String key, Object value) {
		mapProperty.put(key, value);
	}
}
