/*
 * Fetches chart data for the home page company statistics by GET and decodes the whole reply, a
 * JSON array, into a list of VaildCompanyChart with Gson.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.VaildCompanyChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**【首页】企业统计图表
 */
public class PaulStatisticsTask extends JsonRequest {
  public PaulStatisticsTask(Context context) {
    super(context);
  }
  
  @Override
  public String getUrl() {
    return ServerConfig.insuranceUrl("/insur_home_page/phone_paul_statistics");
  }
  
  @Override
  public boolean isPost() {
    return false;
  }
  
  @Override
  public Object parseData(String response) {
    Type t = new TypeToken<List<VaildCompanyChart>>() {}.getType();
    // The decoded list is returned directly; no "items" entry is added to results.
    return new Gson().fromJson(response, t);
  }
}
