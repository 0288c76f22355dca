package com.tallarix.pda.appbeans;

import com.tallarix.pda.entity.PdaDocumentitem;

import java.util.List;

/**
 * The rows of one item type of the current document.
 */
public class PdaDocumentitemAppSessionBean {

	private final List<PdaDocumentitem> listEntity;

	public PdaDocumentitemAppSessionBean(List<PdaDocumentitem> listEntity) {
		this.listEntity = listEntity;
	}

	public List<PdaDocumentitem> getListEntity() {
		return listEntity;
	}
}
