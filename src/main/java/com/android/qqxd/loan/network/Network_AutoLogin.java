/*
 * Signs a returning user in with a remembered token and persists what the reply carries. autologin
 * posts rememberme_token and passes the raw reply to saveLoanConfig to refresh the stored rate
 * table. It then maps the reply onto LoginJsonEntity with Gson, and on an OK status stores the new
 * session token in Constants.TOKEN and rewrites the local user data through saveLoginJsonEntity.
 * These steps share one try block, so any exception that escapes a step skips the rest.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateLoanconfig_V2DB;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Loanconfig_V2;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Network_AutoLogin {

	// 更新本地利率表
	private void saveLoanConfig(String json) {
		try {
			// 根据服务器信息判断是否有利率表需要更新
			JSONObject jsonObject = new JSONObject(new JSONTokener(json));
			// The status is split on "::" and only the first part is compared, ignoring case, so
			// "OK::x" and "ok" both pass while "ERR::x" does not. A missing ret throws
			// JSONException, which skips the update.
			if ("OK".equalsIgnoreCase(jsonObject.getString("ret").split("::")[0])) {
				// loanconfig 利率表
				JSONObject loanJsonObject = jsonObject.getJSONObject("loanconfig");
				if (loanJsonObject != null) {
					Gson gson2 = new Gson();
					// 解析利率表
					Loanconfig_V2 loanCon_V2 = gson2.fromJson(loanJsonObject.toString(), Loanconfig_V2.class);
					LogUtils.i("StartActivityLoanConfig", "AutoLogin利率表信息：" + loanCon_V2.toString());

					// 判断json数据中利率表信息完整性：credit(借款金额)、
					// installmentFee(平均每期服务费)、installmentSize(还款期数)、uid(用户名) 、
					// version(利率表版本号) 、 yearInterestRate（年利率）、creditLevel(贷款信用级别)
					if (!(loanCon_V2.getCredit() == 0.0 || loanCon_V2.getInstallmentFee() == 0.0 || loanCon_V2.getInstallmentSize() == 0 || loanCon_V2.getUid() == null
							|| loanCon_V2.getVersion() == null || loanCon_V2.getYearInterestRate() == 0.0 || loanCon_V2.getCreditLevel() == null)) {
						// 利率表更新，储存数据库
						OperateLoanconfig_V2DB.getInstance().updateLoanconfig(loanCon_V2);
						LogUtils.i("StartActivityLoanConfig", "AutoLoginLoanConfigUpdateLoanconfigOK");
					}
				}
			}
			// 发生异常，则利率表不更新
		} catch (JSONException e) {
			LogUtils.e("StartActivity", "AutoLogin更新利率表json异常 ");
		}
	}

	// 储存用户客户基本信息---保存系统表
	private void saveLoginJsonEntity(LoginJsonEntity loginJsonEntity, String uid) {
		// saveUserinfo
		Userinfo userinfo = new Userinfo();
		// 清空上一个用户的消息
		OperateUserinfoDB operateUserinfoDB = OperateUserinfoDB.getInstance();
		operateUserinfoDB.deleteUserInfo();
		// 用户名
		userinfo.setUid(uid);
		// socialrole
		if (loginJsonEntity != null) {
			userinfo.setSocialrole(loginJsonEntity.socialrole);
			// activity_no
			userinfo.setActivity_no(loginJsonEntity.activity_no);
			// first_submit_status
			userinfo.setFirst_submit_status(loginJsonEntity.first_submit_status);
			// is_loan_success
			userinfo.setIs_loan_success(loginJsonEntity.is_loan_success);
			// Citizen
			if (loginJsonEntity.citizen != null) {
				userinfo.setCitizen_name(loginJsonEntity.citizen.citizen_name);
				userinfo.setCitizenno(loginJsonEntity.citizen.citizenno);
				userinfo.setCitizenno_verified(loginJsonEntity.citizen.citizen_verified);
				userinfo.setCitizenphoto(loginJsonEntity.citizen.citizenphoto);
				userinfo.setCitizenphoto_data2(loginJsonEntity.citizen.citizenphoto_data2);
				userinfo.setCitizenphoto_data3(loginJsonEntity.citizen.citizenphoto_data3);
				userinfo.setCitizenphoto_verified(loginJsonEntity.citizen.citizenphoto_verified);
				userinfo.setBankarea(loginJsonEntity.citizen.bankarea);
				userinfo.setBanktype(loginJsonEntity.citizen.banktype);
				userinfo.setBankcardno(loginJsonEntity.citizen.bankcardno);
				userinfo.setBankcard_verified(loginJsonEntity.citizen.bankcard_verified);
			}
			// company
			if (loginJsonEntity.company != null) {
				userinfo.setCompany(loginJsonEntity.company.company);
				userinfo.setCompany_province(loginJsonEntity.company.province);
				userinfo.setCompany_address(loginJsonEntity.company.address);
				userinfo.setCompany_city(loginJsonEntity.company.city);
				userinfo.setCompany_district(loginJsonEntity.company.district);
				userinfo.setCompany_contactphone(loginJsonEntity.company.contactphone);
			}

		}
		// save
		operateUserinfoDB.save(userinfo);
	}

	// 自动登陆请求
	public LoginJsonEntity autologin(String remember_me_token, String uid) {
		LoginJsonEntity loginJsonEntity = null;
		// 获得接口地址
		String url = URLEntity.getInstance().getURL("auto_login");
		// 实例化工具类
		HttpUtils httpUtils = new HttpUtils();
		// 封装http请求参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// 提供登陆成功后的remember_me_token
		params.add(new BasicNameValuePair("rememberme_token", remember_me_token));
		String result = null;
		try {
			// 向服务器请求信息
			result = httpUtils.httpClientPost(url, params);

			// 更新利率表，并保存到数据库
			saveLoanConfig(result);

			// 将json转换为实体并返回
			Gson gson = new Gson();
			loginJsonEntity = gson.fromJson(result, LoginJsonEntity.class);
			// The status is read again with optString, which does not throw on a missing ret, so
			// such a reply simply fails the OK test and nothing is stored. A reply that is not a
			// JSON object fails the cast and ends in the catch.
			JSONObject retJsonObject = (JSONObject) new JSONTokener(result).nextValue();
			if ("OK".equalsIgnoreCase(retJsonObject.optString("ret").split("::")[0])) {
				// 存储token
				Constants.TOKEN = loginJsonEntity.token;
				// 保存用户客户基本信息---保存系统表
				saveLoginJsonEntity(loginJsonEntity, uid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loginJsonEntity;

	}
}
