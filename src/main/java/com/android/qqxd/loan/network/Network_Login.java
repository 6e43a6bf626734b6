/*
 * Logs a user in with a phone number and password. The same JSON reply is used twice: first to
 * store the rate table locally, then to build a LoginJsonEntity. When the part of ret before any
 * "::" is OK (ignoring case), the reply's token becomes the global Constants.TOKEN and the local
 * user profile is replaced. The entity is returned whatever ret says, so callers must check its
 * status themselves. It stays null when the request or parsing fails before Gson fills it.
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

/**
 * 登录
 */
public class Network_Login
{

	/**
	 * 保存利率表信息
	 * @param retJson
	 */
	private void saveLoanConfig(String retJson)
	{
		// Only JSONException is caught here. A Gson failure on the loanconfig object goes up to
		// login's catch, and the user-info step is skipped.
		try
		{
			JSONObject jsonObject = new JSONObject(new JSONTokener(retJson));
			// ret has the form STATUS::message and only the part before the first "::" decides
			// success. For example "ok::welcome" counts as OK, and so does a plain "OK".
			String retVal = jsonObject.getString("ret").split("::")[0];
			if ("OK".equalsIgnoreCase(retVal))
			{
				// If loanconfig is missing or is not an object, a JSONException is thrown. The
				// catch below only logs it.
				JSONObject object = jsonObject.getJSONObject("loanconfig");
				//如果有利率表数据，则保存利率表信息
				if (object != null)
				{
					Gson gson = new Gson();
					Loanconfig_V2 loanconfig = gson.fromJson(object.toString(),
							Loanconfig_V2.class);
					LogUtils.i("StartActivityLoanConfig", "Login利率表信息："
							+ loanconfig.toString());
					// A table with any zero numeric field, or a null uid, version or credit level,
					// is dropped. The table already stored stays in place.
					if(loanconfig.getCredit()==0||loanconfig.getInstallmentFee()==0||
							loanconfig.getInstallmentSize()==0||
							loanconfig.getUid()==null||loanconfig.getVersion()==null||
							loanconfig.getYearInterestRate()==0||loanconfig.getCreditLevel()==null)
					{
						return;
					}
					OperateLoanconfig_V2DB.getInstance().updateLoanconfig(
							loanconfig);
					LogUtils.i("StartActivityLoanConfig", "LoginLoanConfigUpdateLoanconfigOK");
				}
			}
		}
		catch (JSONException e)
		{
			LogUtils.e("StartActivity", "Login更新利率表json异常 ");
		}
	}
	
	/**
	 * 保存用户信息
	 * @param loginJsonEntity
	 * @param uid2 
	 */
	private void saveLoginJsonEntity(LoginJsonEntity loginJsonEntity, String uid2)

	{
		// The stored profile is deleted first and a new record is saved. Fields absent from the
		// reply end up unset instead of keeping old values.
		Userinfo userinfo = new Userinfo();
		OperateUserinfoDB operateUserinfoDB = OperateUserinfoDB.getInstance();
		operateUserinfoDB.deleteUserInfo();
		// The uid comes from the login name the caller passed, not from the server reply.
		userinfo.setUid(uid2);

		if (loginJsonEntity != null) {
			
			userinfo.setSocialrole(loginJsonEntity.socialrole);// 社会角色
			userinfo.setActivity_no(loginJsonEntity.activity_no);// 联盟码
			userinfo.setFirst_submit_status(loginJsonEntity.first_submit_status);// 首借标记
			userinfo.setIs_loan_success(loginJsonEntity.is_loan_success);// 成功借钱次数
			
			// The citizen and company blocks are optional in the reply. When one is missing, its
			// identity, bank or company fields stay at their defaults.
			if(loginJsonEntity.citizen!=null)
			{
				userinfo.setCitizen_name(loginJsonEntity.citizen.citizen_name);//名字
				userinfo.setCitizenno(loginJsonEntity.citizen.citizenno);//身份证
				userinfo.setCitizenno_verified(loginJsonEntity.citizen.citizen_verified);//是否实名
				userinfo.setCitizenphoto(loginJsonEntity.citizen.citizenphoto);//手持证照正面简图路径
				userinfo.setCitizenphoto_data2(loginJsonEntity.citizen.citizenphoto_data2);//身份证正面路径
				userinfo.setCitizenphoto_data3(loginJsonEntity.citizen.citizenphoto_data3);//身份证背面路径
				userinfo.setCitizenphoto_verified(loginJsonEntity.citizen.citizenphoto_verified);//照片是否验证
				
				userinfo.setBankarea(loginJsonEntity.citizen.bankarea);//开户行区域
				userinfo.setBanktype(loginJsonEntity.citizen.banktype);//开户行
				userinfo.setBankcardno(loginJsonEntity.citizen.bankcardno);//银行卡号
				userinfo.setBankcard_verified(loginJsonEntity.citizen.bankcard_verified);//银行卡是否验证
			}
			if(loginJsonEntity.company!=null)
			{
				userinfo.setCompany(loginJsonEntity.company.company);//公司名
				userinfo.setCompany_province(loginJsonEntity.company.province);//省
				userinfo.setCompany_address(loginJsonEntity.company.address);//地址
				userinfo.setCompany_city(loginJsonEntity.company.city);//城市
				userinfo.setCompany_district(loginJsonEntity.company.district);//区
				userinfo.setCompany_contactphone(loginJsonEntity.company.contactphone);//联系电话
			}
		}
		operateUserinfoDB.save(userinfo);

	}


	/**
	 * 登录
	 * 
	 * @param loginName
	 *            登录名（即手机号）
	 * @param pwd
	 *            用户密码
	 * @return 登录后服务器返回的登录信息
	 */
	public LoginJsonEntity login(String loginName, String pwd)
	{
		String url = URLEntity.getInstance().getURL("login");
		HttpUtils httpUtils = new HttpUtils();
		String json = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", loginName));
		params.add(new BasicNameValuePair("pwd", pwd));
		LoginJsonEntity loginJsonEntity = null;
		try
		{
			// saveLoanConfig runs before the login status is checked, so a rate table in a non-OK
			// reply is still stored.
			json = httpUtils.httpClientPost(url, params);
			//1.保存利率表信息
			saveLoanConfig(json);
			//2.获取登录信息
			Gson gson = new Gson();
			loginJsonEntity = gson.fromJson(json, LoginJsonEntity.class);
			// ret is read again with optString. A missing ret gives an empty string and the OK
			// check fails quietly instead of throwing.
			JSONObject retObject = (JSONObject) new JSONTokener(json).nextValue();
			if ("OK".equalsIgnoreCase(retObject.optString("ret").split("::")[0]))
			{
				// The token is stored process-wide. The token-bearing requests in this package
				// read Constants.TOKEN when they build their parameters.
				Constants.TOKEN=loginJsonEntity.token;
				//3.保存用户信息
				saveLoginJsonEntity(loginJsonEntity,loginName);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return loginJsonEntity;
	}
	
}
