/*
 * Loads a paged list of Organ rows from a caller-chosen insurance path, turns each into an
 * InsureOrgan, and wraps it in an InsureOrganItem. The first row of each grid name also gets a
 * GridHeaderItem. gridMap persists across pages and is cleared by prepareParams when page 1 is
 * requested, so a grid that continues onto a later page gets no second header.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.GridHeaderItem;
import com.cs.insure.adapter.item.InsureOrganItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//说明：投保机构列表
public class InsureOrganCompanyList extends JsonRequest{
	/**
	 * Grid names already given a header since the last page-1 request, each mapped to the row that
	 * received it.
	 */
	private Map<String, Object> gridMap = new HashMap<String, Object>();
	private String path;
	
	public InsureOrganCompanyList(Context context,String path) {
		super(context);
		this.path = path;
	}
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl(path);
	}
	
	@Override
	public boolean isPost() {
		return false;
	}
	
	@Override
	public void prepareParams(Map<String, Object> params) {
		super.prepareParams(params);
		// a request for the first page starts the grid headers over
		if(params.containsKey("page") && Integer.parseInt(params.get("page").toString())==1) gridMap.clear();
	}
	@Override
	public Object parseData(String result) {
		String listJson = getStringField(result, "list");
		Type type = new TypeToken<List<Organ>>() {}.getType();
		List<Organ> rows = new Gson().fromJson(listJson, type);
		if(rows==null) rows = new ArrayList<Organ>();
		List<Object> items = new ArrayList<Object>();
		int len = rows.size();
		for (int i = 0; i < len; i++) {
			Organ row = rows.get(i);
			GridHeaderItem header = null;
			String gridName = row.getGridName();
			// Rows with a null grid name never get a header and are never recorded in the map.
			if(gridName!=null && !gridMap.containsKey(gridName)){
				gridMap.put(gridName, row);
				header = toGridItem(row);
			}
			// An embedded insurance object is used as is. Without one, toInsureOrgan builds a
			// minimal InsureOrgan holding only the organ's name and ID as company_name and
			// company_id.
			InsureOrgan insurance = row.getInsurance()==null ? toInsureOrgan(row) : row.getInsurance();
			InsureOrganItem item = new InsureOrganItem(insurance,header);
			items.add(item);
		}
		results.put("items", items);
		return rows;		
	}	
	
	private GridHeaderItem toGridItem(Organ row) {
		GridHeaderItem item = new GridHeaderItem(row.getGridName(),null);
		return item;
	}
	private InsureOrgan toInsureOrgan(Organ row){
		InsureOrgan insurance = new InsureOrgan();
		insurance.setCompany_name(row.getOrganName());
		insurance.setCompany_id(row.getOrganID());
		return insurance;
	}
	
}
