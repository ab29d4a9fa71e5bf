/*
 * Wraps each server endpoint the app calls in a static method that builds a loopj RequestParams
 * form and hands it, with a relative path and the caller's handler, to ApiHttpClient. Results
 * arrive only through the AsyncHttpResponseHandler; no method returns data. Most methods add
 * identity fields read from shared app state through AppContext.getInstance().getProperty:
 * "user.id" as uid or userId, often "user.pwd" as pwd or password, and, for the login,
 * password-reset, registration and profile calls, the three "push.*" device ids. Query methods
 * copy paging, filter and sort fields off a query object, while write methods forward caller-built
 * strings as single fields. The class holds no state of its own, so the values sent are whatever
 * those properties hold at the moment of each call.
 */
package cn.com.lanveto.common.AsyncHttpClient;

import android.util.Base64;

import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.utils.FileUtil;
import cn.com.lanveto.vo.cms.ArticleVoQryParam;
import cn.com.lanveto.vo.cms.ChannelVoQryParam;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocQryParam;
import cn.com.lanveto.vo.engineervo.EngineerVoQryParam;
import cn.com.lanveto.vo.product.GrouponQryParam;
import cn.com.lanveto.vo.product.InventoryReleaseQryParam;
import cn.com.lanveto.vo.product.OrderDetailsQryParam;
import cn.com.lanveto.vo.product.OrderInquiryQryParam;
import cn.com.lanveto.vo.product.ProductVoQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;
import cn.com.lanveto.vo.product.SupplyAskingQryParam;
import cn.com.lanveto.vo.product.SupplyQuoteQryParam;
import cn.com.lanveto.vo.product.SysUserAddressQryParam;
import cn.com.lanveto.vo.product.SysUserNewsQryParam;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.UserCoordinateInfoVo;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 接口api
 */
public class LanvetoApi {

	/**
	 * The constructor does nothing and there are no fields; every method is static, so callers
	 * invoke LanvetoApi.method(...) without an instance.
	 */
	public LanvetoApi() {
	}

	/**
	 * 获取我的消息通知列表
	 * 
	 * @param handler
	 * @return void
	 */
	public static void getNotices(com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// The user comes from the stored "user.id" property rather than a parameter, so the list
		// requested is for whichever id is stored when the call is made.
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// One of four calls in this class that go through ApiHttpClient.get; the other three are
		// getMyInformation, checkVersion and getProductCatalogList, and everything else uses post.
		ApiHttpClient.get("system/user/notice", params, handler);
	}

	/**
	 * 清空我的消息通知
	 * 
	 * @param uid
	 * @param type
	 * @param handler
	 * @return void
	 */
	public static void clearNotice(String uid, int type, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		// type is an int; RequestParams.put(String, int) stores its decimal text, so a type of 2
		// is sent as "2".
		params.put("type", type);
		// Unlike getNotices, the uid here is the caller's argument, not the stored "user.id"
		// property.
		ApiHttpClient.post("system/user/notice-clear", params, handler);
	}

	/**
	 * 获取我的信息
	 * 
	 * @param uid
	 * @param handler
	 * @return void
	 */
	public static void getMyInformation(String uid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// The profile id is sent under the key "id", not "uid" as most other calls in this class
		// use.
		params.put("id", uid);
		// The three push identifiers are read from stored "push.*" properties; the same trio is
		// also sent by getUserExt, login, resetPwd and both registration calls.
		params.put("bdUserId", AppContext.getInstance().getProperty("push.bdUserId"));
		params.put("bdChannelId",AppContext.getInstance().getProperty("push.bdChannelId"));
		params.put("bdDeviceId",AppContext.getInstance().getProperty("push.bdDeviceId"));
		// This is a get, unlike getUserExt, which posts a similar set of push ids to a different
		// path.
		ApiHttpClient.get("system/user/info", params, handler);
	}

	/**
	 * 获取用户扩展信息
	 * 
	 * @param handler
	 */
	public static void getUserExt(com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// uid and pwd both come from stored properties; this stored uid plus pwd pair is the
		// credential pattern repeated by most of the write calls further down.
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		params.put("bdUserId", AppContext.getInstance().getProperty("push.bdUserId"));
		params.put("bdChannelId", AppContext.getInstance().getProperty("push.bdChannelId"));
	    params.put("bdDeviceId", AppContext.getInstance().getProperty("push.bdDeviceId"));
		// The push ids go along with the credentials here too, so this request carries five fields
		// in total.
		ApiHttpClient.post("system/userExt/info", params, handler);
	}

	/**
	 * 修改用户扩展信息
	 * 
	 * @param extStr
	 * @param handler
	 * @return void
	 */
	public static void modifyUserExt(String extStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// extStr is forwarded unchanged as one field; any structure or encoding inside it is set
		// by the caller.
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		params.put("extStr", extStr);
		ApiHttpClient.post("system/userExt/modify", params, handler);
	}

	/**
	 * 登录
	 * 
	 * @param userName
	 * @param password
	 * @param handler
	 * @return void
	 */
	public static void login(String userName, String password, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// loginName and password come from the arguments; only the push ids are read from stored
		// properties.
		params.put("loginName", userName);
		params.put("password", password);
		params.put("bdUserId", AppContext.getInstance().getProperty("push.bdUserId"));
		params.put("bdChannelId", AppContext.getInstance().getProperty("push.bdChannelId"));
	    params.put("bdDeviceId", AppContext.getInstance().getProperty("push.bdDeviceId"));
		// The outcome reaches only the handler and this method stores nothing, so keeping
		// "user.id" or "user.pwd" after a successful login has to happen in the handler or its
		// caller.
		ApiHttpClient.post("system/user/login", params, handler);
	}

	/**
	 * 重置密码
	 * 
	 * @param loginName
	 * @param password
	 * @param handler
	 * @return void
	 */
	public static void resetPwd(String loginName, String password, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Sends the same field names as login (loginName, password and the push ids), so the two
		// requests differ only in their path.
		params.put("loginName", loginName);
		params.put("password", password);
		params.put("bdUserId", AppContext.getInstance().getProperty("push.bdUserId"));
		params.put("bdChannelId", AppContext.getInstance().getProperty("push.bdChannelId"));
	    params.put("bdDeviceId", AppContext.getInstance().getProperty("push.bdDeviceId"));
		ApiHttpClient.post("system/user/resetPwd", params, handler);
	}

	/**
	 * 个人注册
	 * 
	 * @param name
	 * @param loginName
	 * @param password
	 * @param provinceStr
	 * @param cityStr
	 * @param handler
	 * @return void
	 */
	public static void personRegist(String name, String loginName, String password, String provinceStr, String cityStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("name", name);
		params.put("loginName", loginName);
		params.put("password", password);
		// Province and city are sent as plain strings under provinceStr and cityStr, not as region
		// ids.
		params.put("provinceStr", provinceStr);
		params.put("cityStr", cityStr);
		params.put("bdUserId", AppContext.getInstance().getProperty("push.bdUserId"));
		params.put("bdChannelId", AppContext.getInstance().getProperty("push.bdChannelId"));
	    params.put("bdDeviceId", AppContext.getInstance().getProperty("push.bdDeviceId"));
		// The body has eight fields: the five arguments plus the three push ids.
		ApiHttpClient.post("system/user/personRegist", params, handler);
	}

	/**
	 * 企业注册
	 * 
	 * @param name
	 * @param loginName
	 * @param password
	 * @param provinceStr
	 * @param cityStr
	 * @param handler
	 * @return void
	 */
	public static void companyRegist(String name, String loginName, String password, String provinceStr, String cityStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Builds exactly the same fields as personRegist; only the path tells the server which
		// kind of account is being created.
		params.put("name", name);
		params.put("loginName", loginName);
		params.put("password", password);
		params.put("provinceStr", provinceStr);
		params.put("cityStr", cityStr);
		params.put("bdUserId", AppContext.getInstance().getProperty("push.bdUserId"));
		params.put("bdChannelId",AppContext.getInstance().getProperty("push.bdChannelId"));
	    params.put("bdDeviceId", AppContext.getInstance().getProperty("push.bdDeviceId"));
		ApiHttpClient.post("system/user/companyRegist", params, handler);
	}

	/**
	 * 注销当前登录账号
	 * 
	 * @param uid
	 * @param handler
	 * @return void
	 */
	public static void loginOut(String uid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Only the id is posted; no stored properties are cleared here, so any local session
		// cleanup is left to the caller or the handler.
		params.put("id", uid);
		ApiHttpClient.post("system/user/login-out", params, handler);
	}

	/**
	 * 根据父级Id获取地区
	 * 
	 * @param parentid
	 * @param handler
	 * @return void
	 */
	public static void getRegionsByParentId(String parentid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// The key is spelled "parentid" in lower case, unlike the "parentId" key used by
		// getProductCatalogList and the equipment attribute queries.
		params.put("parentid", parentid);
		ApiHttpClient.post("system/region/getRegionByParentid", params, handler);
	}

	/**
	 * 刷新购物车数量
	 * 
	 * @param userid
	 * @param handler
	 * void
	 */
	public static void refreshShoppingcart(String userid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// The cart owner is the userid argument sent as uid, not the stored property, so callers
		// pass the current user's id themselves.
		params.put("uid", userid);
		ApiHttpClient.post("system/shopcart/searchNumber", params, handler);
	}

	/**
	 * 获取购物车清单
	 * 
	 * @param userid
	 * @param handler
	 * @return void
	 */
	public static void fetchShoppingcartList(String userid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", userid);
		// Same single-field body as refreshShoppingcart; only the path differs.
		ApiHttpClient.post("system/shopcart/selectByUid", params, handler);
	}

	/**
	 * 关闭购物车中的商品
	 * 
	 * @param shopcartListStr
	 * @param handler
	 * @return void
	 */
	public static void closeShopcart(String shopcartListStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// All items to close travel as one pre-serialised string under the lower-case key
		// "shopcartliststr", alongside the stored uid and pwd.
		params.put("shopcartliststr", shopcartListStr);
		ApiHttpClient.post("system/shopcart/close", params, handler);
	}

	/**
	 * 批量添加
	 * 
	 * @param shopcartListStr
	 * @param handler
	 * @return void
	 */
	public static void insertMatrix(String shopcartListStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// The batch is a single string under "shopcartVos", so several cart items are added by one
		// request rather than one call each.
		params.put("shopcartVos", shopcartListStr);
		ApiHttpClient.post("system/shopcart/insertmatrix", params, handler);
	}

	/**
	 * 修改购物车商品的购物数量
	 * 
	 * @param id
	 * @param num
	 * @param handler
	 * @return void
	 */
	public static void modifyShopcartNum(String id, String num, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		// num is a String and is sent exactly as given; no numeric check happens here, so a value
		// such as "0" or "-1" reaches the server unchanged.
		params.put("num", num);
		ApiHttpClient.post("system/shopcart/modifyShopcartNum", params, handler);
	}

	/**
	 * 删除购物车中的商品
	 * 
	 * @param id
	 * @param handler
	 * void
	 */
	public static void deleteShopcartById(String id, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Only the cart row id is sent; no uid or pwd goes with it.
		params.put("id", id);
		ApiHttpClient.post("system/shopcart/deleteShopcartById", params, handler);
	}

	/**
	 * 上传用户头像
	 * 
	 * @param uid
	 * @param portrait
	 * @param handler
	 * @return void
	 * @throws FileNotFoundException
	 */
	public static void updatePortrait(String uid, File portrait, com.loopj.android.http.AsyncHttpResponseHandler handler) throws FileNotFoundException {
		RequestParams params = new RequestParams();
		// The user id is sent under "id", next to the encoded image.
		params.put("id", uid);
		byte[] buffer = null;
		// bufferstr starts empty so that, if the read yields a null array, an empty string is
		// still posted rather than the field being left out.
		String bufferstr = "";
		try {
			// The file is opened by its absolute path; a missing file raises FileNotFoundException
			// here, before any request is sent.
			FileInputStream fis = new FileInputStream(portrait.getAbsolutePath());
			// FileUtil.toBytes loads the stream into a byte array, so the whole image sits in
			// memory, and its Base64 text is about a third larger again.
			buffer = FileUtil.toBytes(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Logged and rethrown unchanged, so the caller sees the original exception and no
			// request goes out.
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			// Any other read error is rewrapped as FileNotFoundException with the same message,
			// keeping the throws clause to that one type; the original stack trace is only
			// printed, not chained as a cause.
			throw new FileNotFoundException(e.getMessage());
		}
		if (buffer != null) {
			// Base64 turns every 3 bytes into 4 characters, so a 3000-byte image becomes 4000
			// characters; Base64.DEFAULT also inserts line breaks into that output.
			bufferstr = Base64.encodeToString(buffer, Base64.DEFAULT);
		}
		params.put("bufferstr", bufferstr);
		// Only the file's simple name is sent, not its path, so for /sdcard/x/a.jpg the server
		// receives "a.jpg".
		params.put("fileName", portrait.getName());
		ApiHttpClient.post("system/user/portrait_update", params, handler);
	}

	/**
	 * 检查版本更新
	 * 
	 * @param handler
	 * @return void
	 */
	public static void checkVersion(com.loopj.android.http.AsyncHttpResponseHandler handler) {
		// The only call without parameters; it uses the ApiHttpClient.get overload that takes no
		// RequestParams.
		ApiHttpClient.get("android/info/version", handler);
	}

	/**
	 * 获取产品目录列表
	 * 
	 * @param tag
	 * @param handler
	 * @return void
	 */
	public static void getProductCatalogList(String tag, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		// Uses the single-pair RequestParams constructor, so tag is the only field and is sent as
		// "parentId".
		RequestParams params = new RequestParams("parentId", tag);
		ApiHttpClient.get("system/product/newtypes", params, handler);
	}

	/**
	 * 获取设备属性列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getEquipattributesList(EquipAttributesQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// isPaging, page and pageSize are copied straight from the query object; no defaults or
		// bounds are applied, so whatever page numbering it holds reaches the server as is.
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("parentId", qryParam.getParentId());
		params.put("parentCode", qryParam.getParentCode());
		params.put("orderByValue", qryParam.getOrderByValue());
		// The parentId and parentCode fields let the same query narrow the list to one branch of
		// the attribute tree by id or by code.
		ApiHttpClient.post("system/equipattributes/list", params, handler);
	}
	
	/**
	 * 获取类目列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getCategoryList(EquipAttributesQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		// Sends exactly the same fields as getEquipattributesList; only the path, categorylist
		// instead of list, differs.
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("parentId", qryParam.getParentId());
		params.put("parentCode", qryParam.getParentCode());
		params.put("orderByValue", qryParam.getOrderByValue());
		ApiHttpClient.post("system/equipattributes/categorylist", params, handler);
	}

	/**
	 * 查询工程文档列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getEngineerDocList(EngineerDocQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		// This list filters by category and industry names rather than by a keyword, unlike the
		// equipment and product queries.
		params.put("categoryname", qryParam.getCategoryname());
		params.put("industryname", qryParam.getIndustryname());
		params.put("orderByUpdateDateTime", qryParam.getOrderByUpdateDateTime());
		ApiHttpClient.post("system/engineerdoc/list", params, handler);
	}

	/**
	 * 根据工程文档Id查询工程文档实体
	 * 
	 * @param id
	 * @param handler
	 * @return void
	 */
	public static void getEngineerDocById(String id, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// The document id is sent next to the stored uid, with no pwd.
		params.put("id", id);
		ApiHttpClient.post("system/engineerdoc/selectById", params, handler);
	}

	/**
	 * 根据工程师Id查询工程文档列表
	 * 
	 * @param engineerid
	 * @param handler
	 * @return void
	 */
	public static void getEngineerDocsByEngineerId(String engineerid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// The engineer id goes under "engineerid" here and in getEngineerById.
		params.put("engineerid", engineerid);
		ApiHttpClient.post("system/engineerdoc/selectByEngineerId", params, handler);
	}

	/**
	 * 查询工程师列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getEngineerList(EngineerVoQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		// Service area, cost range and both service-level filters are sent one field each as the
		// query object holds them; the order of put calls does not matter because form fields are
		// keyed by name.
		params.put("servicearea", qryParam.getServicearea());
		params.put("costrange", qryParam.getCostrange());
		params.put("serviceSecondLevels", qryParam.getServiceSecondLevels());
		params.put("serviceFirstLevels", qryParam.getServiceFirstLevels());
		// Sorting by appointment is driven by the value the query object returns for
		// orderByAppointment.
		params.put("orderByAppointment", qryParam.getOrderByAppointment());
		ApiHttpClient.post("system/engineer/list", params, handler);
	}
	
	/**
	 * 根据工程师Id查询工程师
	 * 
	 * @param engineerid
	 * @param handler
	 * @return void
	 */
	public static void getEngineerById(String engineerid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("engineerid", engineerid);
		ApiHttpClient.post("system/engineer/selectById", params, handler);
	}
	
	/**
	 * 添加工程师预约
	 * 
	 * @param engineerid
	 * @param info
	 * @param handler
	 * @return void
	 */
	public static void addAppointment(String engineerid,String info, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("engineerid", engineerid);
		// info is free text passed through unchanged; the appointment is tied to the stored uid,
		// not to an argument.
		params.put("info", info);
		ApiHttpClient.post("system/engineerappointment/insert", params, handler);
	}

	/**
	 * 获取产品信息列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getProductList(ProductVoQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		// typeCode and state narrow the product list before paging is applied by the server.
		params.put("typeCode", qryParam.getTypeCode());
		params.put("state", qryParam.getState());
		// Three separate sort fields (type code, update time, sort id) are sent together; how they
		// combine is decided by the server.
		params.put("orderByTypeCode", qryParam.getOrderByTypeCode());
		params.put("orderByUpdateDateTime", qryParam.getOrderByUpdateDateTime());
		params.put("orderBySortId", qryParam.getOrderBySortId());
		ApiHttpClient.post("system/product/list", params, handler);
	}

	/**
	 * 通过产品Id获取产品实体
	 * 
	 * @param productIdStr
	 * @param handler
	 * @return void
	 */
	public static void getProductByProductId(String productIdStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// The product id goes under the lower-case key "productid".
		params.put("productid", productIdStr);
		ApiHttpClient.post("system/product/getProductById", params, handler);
	}

	/**
	 * 获取栏目列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getChannelList(ChannelVoQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// No uid is sent, so this channel query does not depend on a stored user.
		params.put("channelCode", qryParam.getChannelCode());
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		ApiHttpClient.post("system/cms/channels", params, handler);
	}
	
	/**
	 * 获取栏目根据Id
	 * 
	 * @param id
	 * @param handler
	 * @return void
	 */
	public static void getChannelByid(String id,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// Unlike getChannelList, this lookup by id sends the stored uid and pwd.
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		params.put("id", id);
		ApiHttpClient.post("system/cms/getChannelByid", params, handler);
	}

	/**
	 * 获取文章列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getArticleList(ArticleVoQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// No paging fields are sent here, so the request carries only the channel code, the two
		// text filters and the publish-date sort.
		params.put("channelCode", qryParam.getChannelCode());
		params.put("title", qryParam.getTitle());
		params.put("keyword", qryParam.getKeyword());
		params.put("orderByPublishDateTime", qryParam.getOrderByPublishDateTime());
		ApiHttpClient.post("system/cms/articles", params, handler);
	}

	/**
	 * 查询库存信息列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getInventoryReleaseList(InventoryReleaseQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// No user id is added, so the list is not limited to the current user;
		// getMyInventoryReleaseList posts to the same path with a stored "userId" added.
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		// The getter is getOrderByUpdateTime but the key is "orderByUpdateDateTime", matching the
		// name the other list queries send.
		params.put("orderByUpdateDateTime", qryParam.getOrderByUpdateTime());
		params.put("orderByValidityTime", qryParam.getOrderByValidityTime());
		params.put("isexpired", qryParam.getIsexpired());
		ApiHttpClient.post("system/inventoryrelease/list", params, handler);
	}

	/**
	 * 添加库位信息
	 * 
	 * @param inventoryReleaseStr
	 * @param handler
	 * @return void
	 */
	public static void addInventoryRelease(String inventoryReleaseStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// The serialised record goes under the capitalised key "InventoryRelease", which differs
		// from the lower-case keys used elsewhere in this class.
		params.put("InventoryRelease", inventoryReleaseStr);
		ApiHttpClient.post("system/inventoryrelease/insert", params, handler);
	}

	/**
	 * 上传库位信息图片
	 * 
	 * @param portrait
	 * @param handler
	 * @return void
	 * @throws FileNotFoundException
	 */
	public static void uploadInventoryPicture(File portrait, com.loopj.android.http.AsyncHttpResponseHandler handler) throws FileNotFoundException {
		// Follows the same read, encode and post steps as updatePortrait, minus the user id, and
		// sends to the inventory picture path.
		RequestParams params = new RequestParams();
		byte[] buffer = null;
		// As in updatePortrait, an empty string is posted when the read yields a null array.
		String bufferstr = "";
		try {
			FileInputStream fis = new FileInputStream(portrait.getAbsolutePath());
			buffer = FileUtil.toBytes(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			// Read errors other than a missing file are rewrapped as FileNotFoundException, so
			// callers need to catch only that type.
			throw new FileNotFoundException(e.getMessage());
		}
		if (buffer != null) {
			// Base64.DEFAULT adds line breaks to the encoded text; the server side receives it as
			// one form field.
			bufferstr = Base64.encodeToString(buffer, Base64.DEFAULT);
		}
		params.put("bufferstr", bufferstr);
		params.put("fileName", portrait.getName());
		ApiHttpClient.post("system/inventoryrelease/picture_upload", params, handler);
	}

	/**
	 * 查询供应需求列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getSupplyAskingList(SupplyAskingQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("orderByEndTime", qryParam.getOrderByEndTime());
		params.put("orderByCreateTime", qryParam.getOrderByCreateTime());
		// guarantee and state are extra filters sent as the query object holds them.
		params.put("guarantee", qryParam.getGuarantee());
		params.put("state", qryParam.getState());
		// userId comes from the query object and is separate from uid; getMySupplyAskingList fills
		// it from the stored id instead.
		params.put("userId", qryParam.getUserId());
		ApiHttpClient.post("system/supplyasking/list", params, handler);
	}

	/**
	 * 添加供应需求
	 * 
	 * @param supplyAskingVo
	 * @param supplyaskingequpmentvos
	 * @param handler
	 * @return void
	 */
	public static void addSupplyAsking(String supplyAskingVo, String supplyaskingequpmentvos, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// The asking record and its equipment list are two separate serialised strings posted in
		// one request, so both are saved by a single call.
		params.put("supplyasking", supplyAskingVo);
		params.put("supplyaskingequpments", supplyaskingequpmentvos);
		ApiHttpClient.post("system/supplyasking/insert", params, handler);
	}

	/**
	 * 根据ID删除供应需求
	 * 
	 * @param supplyAskingid
	 * @param handler
	 * @return void
	 */
	public static void deleteSupplyAsking(String supplyAskingid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// deleteSupplyAsking, repushSupplyAsking and getSupplyAskingEquipmentBysaid send the same
		// uid, pwd and supplyaskingid trio; only the path decides the action.
		params.put("supplyaskingid", supplyAskingid);
		ApiHttpClient.post("system/supplyasking/delete", params, handler);
	}

	/**
	 * 推送供应需求
	 * 
	 * @param supplyAskingid
	 * @param handler
	 * @return void
	 */
	public static void repushSupplyAsking(String supplyAskingid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		params.put("supplyaskingid", supplyAskingid);
		ApiHttpClient.post("system/supplyasking/repush", params, handler);
	}

	/**
	 * 根据供应需求ID查询供应列表
	 * 
	 * @param supplyAskingid
	 * @param handler
	 * @return void
	 */
	public static void getSupplyAskingEquipmentBysaid(String supplyAskingid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		params.put("supplyaskingid", supplyAskingid);
		ApiHttpClient.post("system/supplyaskingequipment/getBySupplyAskingId", params, handler);
	}

	/**
	 * 获取供应需求推送信息
	 * 
	 * @param supplyaskingid
	 * @param handler
	 * @return void
	 */
	public static void feachforpush(String supplyaskingid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// Only the stored uid and the asking id are sent, with no pwd.
		params.put("supplyaskingid", supplyaskingid);
		ApiHttpClient.post("system/supplyquote/feachforpush", params, handler);
	}

	/**
	 * 提交供应报价
	 * 
	 * @param supplyQuoteVoStr
	 * @param supplyQuoteEquimentVoListStr
	 * @param handler
	 * void
	 */
	public static void addOrModiftSupplyQuote(String supplyQuoteVoStr, String supplyQuoteEquimentVoListStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// The quote header and its equipment lines travel as two strings; one path handles both
		// insert and modify, so the server, not this method, decides which applies.
		params.put("supplyQuoteVoStr", supplyQuoteVoStr);
		params.put("supplyQuoteEquimentVoListStr", supplyQuoteEquimentVoListStr);
		ApiHttpClient.post("system/supplyquote/insertormodify", params, handler);
	}

	/**
	 * 根据报价需求设备ID获取供应讯息列表
	 * 
	 * @param supplyAskingEquipmentId
	 * @param handler
	 * void
	 */
	public static void getQuoteEquipmentsBysaeId(String supplyAskingEquipmentId, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// The asking-equipment id goes under the camel-case key "supplyAskingEquipmentId", along
		// with the stored uid and pwd.
		params.put("supplyAskingEquipmentId", supplyAskingEquipmentId);
		ApiHttpClient.post("system/supplyquoteequiment/getBySupplyAskingEquipmentId", params, handler);
	}

	/**
	 * 删除供应报价中的物品信息
	 * 
	 * @param supplyQuoteEquipmentId
	 * @param handler
	 * void
	 */
	public static void deleteQuoteEquipment(String supplyQuoteEquipmentId, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// deleteQuoteEquipment, bidQuoteEquipment and purchaseQuoteEquipment send identical
		// bodies, so only the path decides whether an item is deleted, bid on or bought.
		params.put("supplyQuoteEquipmentId", supplyQuoteEquipmentId);
		ApiHttpClient.post("system/supplyquoteequiment/deletebyid", params, handler);
	}

	/**
	 * 供应报价投标
	 * 
	 * @param supplyQuoteEquipmentId
	 * @param handler
	 * void
	 */
	public static void bidQuoteEquipment(String supplyQuoteEquipmentId, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// Same uid, pwd and supplyQuoteEquipmentId body as the delete call above, sent to the bid
		// path.
		params.put("supplyQuoteEquipmentId", supplyQuoteEquipmentId);
		ApiHttpClient.post("system/supplyquoteequiment/bid", params, handler);
	}

	/**
	 * 供应报价直购
	 * 
	 * @param supplyQuoteEquipmentId
	 * @param handler
	 * void
	 */
	public static void purchaseQuoteEquipment(String supplyQuoteEquipmentId, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// Same body again, sent to the purchase path.
		params.put("supplyQuoteEquipmentId", supplyQuoteEquipmentId);
		ApiHttpClient.post("system/supplyquoteequiment/purchase", params, handler);
	}

	/**
	 * 添加产品至购物车
	 * 
	 * @param userId
	 * @param num
	 * @param equipmentId
	 * @param model
	 * @param pricetype
	 * @param price
	 * @param attrprice
	 * @param attrids
	 * @param handler
	 * void
	 */
	public static void addProductToShopcart(String userId, String num, String equipmentId, String model, String pricetype, String price, String attrprice, String attrids, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// The owner is the userId argument rather than the stored property.
		params.put("uid", userId);
		// The equipment id is sent under the short key "equid".
		params.put("equid", equipmentId);
		params.put("model", model);
		params.put("pricetype", pricetype);
		// price, attrprice and num are Strings sent as given; no arithmetic or formatting is done
		// here, so no total such as price plus attrprice is computed in this method.
		params.put("price", price);
		params.put("num", num);
		params.put("attrprice", attrprice);
		// attrids is one string naming the selected attributes, forwarded unchanged.
		params.put("attrids", attrids);
		ApiHttpClient.post("system/shopcart/insert", params, handler);
	}

	/**
	 * 查询求购列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getProjectRequirementsList(ProjectRequirementsQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		// userId filters by owner and is distinct from the stored uid sent above it.
		params.put("userId", qryParam.getUserId());
		params.put("requirement", qryParam.getRequirement());
		// expiredstate and guarantee are extra filters copied from the query object.
		params.put("expiredstate", qryParam.getExpiredstate());
		params.put("orderByCreateTime", qryParam.getOrderByCreateTime());
		params.put("guarantee", qryParam.getGuarantee());
		ApiHttpClient.post("system/projectrequirements/list", params, handler);
	}

	/**
	 * 添加项目求购
	 * 
	 * @param projectRequirementsVo
	 * @param handler
	 * void
	 */
	public static void addProjectRequirements(ProjectRequirementsVo projectRequirementsVo, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("name", projectRequirementsVo.getName());
		params.put("phone", projectRequirementsVo.getPhone());
		params.put("cityname", projectRequirementsVo.getCityName());
		params.put("cityid", projectRequirementsVo.getCityId());
		// validdays is turned into text with String.valueOf before being added, so a value of 30
		// is sent as "30".
		params.put("validdays", String.valueOf(projectRequirementsVo.getValiddays()));
		// The server field names are spelled "detailedrequiements" and "requiement"; changing the
		// spelling here changes the fields that are sent.
		params.put("detailedrequiements", projectRequirementsVo.getDetailedRequirements());
		params.put("requiement", projectRequirementsVo.getRequirement());
		// picture is forwarded as the VO holds it; no file is read or uploaded by this method.
		params.put("picture", projectRequirementsVo.getPicture());
		ApiHttpClient.post("system/projectrequirements/insert", params, handler);
	}

	/**
	 * 保存项目求购跟踪
	 * 
	 * @param projectRequirementsReplyVostr
	 * @param projectRequirementsVostr
	 * @param handler
	 * void
	 */
	public static void addProjectRequirementsReply(String projectRequirementsReplyVostr, String projectRequirementsVostr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// This endpoint receives the stored password under "password", whereas most calls here use
		// "pwd".
		params.put("password", AppContext.getInstance().getProperty("user.pwd"));
		// The reply and its parent requirement go as two serialised strings under capitalised
		// keys.
		params.put("ProjectRequirementsReplyVostr", projectRequirementsReplyVostr);
		params.put("ProjectRequirementsVostr", projectRequirementsVostr);
		ApiHttpClient.post("system/projectrequirementsreply/insert", params, handler);
	}

	/**
	 * 通过求购ID获取跟踪ID
	 * 
	 * @param prid
	 * @param handler
	 * void
	 */
	public static void getReplyByPrIdAnduid(String prid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("password", AppContext.getInstance().getProperty("user.pwd"));
		// The reply is looked up by the requirement id together with the stored uid and password.
		params.put("prid", prid);
		ApiHttpClient.post("system/projectrequirementsreply/getByPrIdAnduid", params, handler);
	}

	/**
	 * 获取报价直购供应信息列表
	 * 
	 * @param handler
	 * void
	 */
	public static void getSupplyQuoteAndEquipList(com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Only the stored uid is sent; no paging or filter fields are added.
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		ApiHttpClient.post("system/supplyquote/deallist", params, handler);
	}

	/**
	 * 获取我的数据统计
	 * 
	 * @param handler
	 * void
	 */
	public static void getgetDataStatisticst(com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Only the stored uid is sent; the statistics returned depend on that id alone.
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		ApiHttpClient.post("system/datastatistics/data",params, handler);
	}

	/**
	 * 获取推荐产品信息列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getTuiJianProductList(ProductVoQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		// Builds exactly the same fields and posts to the same path as getProductList; any
		// difference in results comes from the query object the caller passes.
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("typeCode", qryParam.getTypeCode());
		params.put("state", qryParam.getState());
		params.put("orderByTypeCode", qryParam.getOrderByTypeCode());
		params.put("orderByUpdateDateTime", qryParam.getOrderByUpdateDateTime());
		params.put("orderBySortId", qryParam.getOrderBySortId());
		ApiHttpClient.post("system/product/list", params, handler);
	}
	
	/**
	 * 查询我的供应需求列表
	 * 
	 * @param qryParam
	 * @param handler
	 * void
	 */
	public static void getMySupplyAskingList(SupplyAskingQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// Both uid and userId are set to the stored id, so the owner filter is the current user
		// whatever the query object's userId holds; guarantee is not sent here.
		params.put("userId", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("state", qryParam.getState());
		params.put("orderByEndTime", qryParam.getOrderByEndTime());
		params.put("orderByCreateTime", qryParam.getOrderByCreateTime());
		
		// Posts to the same path as getSupplyAskingList; the stored userId is what makes it the
		// caller's own list.
		ApiHttpClient.post("system/supplyasking/list", params, handler);
	}

	/**
	 * 查询我的库位
	 * 
	 * @param qryParam
	 * @param handler
	 * void
	 */
	public static void getMyInventoryReleaseList(InventoryReleaseQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Only userId carries the stored id here; no uid field is sent.
		params.put("userId", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		// isexpired lets the caller's own list be narrowed to expired or current entries as the
		// query object sets it.
		params.put("isexpired", qryParam.getIsexpired());
		params.put("orderByUpdateDateTime", qryParam.getOrderByUpdateTime());
		params.put("orderByValidityTime()", qryParam.getOrderByValidityTime());
		ApiHttpClient.post("system/inventoryrelease/list", params, handler);
	}
	
	/**
	 * 查询我的供应报价
	 * 
	 * @param qryParam
	 * @param handler
	 * void
	 */
	public static void getMyMessageQuoteList(SupplyQuoteQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Only paging and keyword come from the query object; the owner is the stored user id
		// under "userId".
		params.put("userId", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		ApiHttpClient.post("system/supplyquote/list", params, handler);
	}

	/**
	 * 查询我的求购列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getMyProjectRequirementsList(ProjectRequirementsQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Both userId and uid are the stored id, and the path is mylist rather than list.
		params.put("userId", AppContext.getInstance().getProperty("user.id"));
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("orderByCreateTime", qryParam.getOrderByCreateTime());
		ApiHttpClient.post("system/projectrequirements/mylist", params, handler);
	}

	/**
	 * 查询找回复（我的求购）
	 * 
	 * @param qryParam
	 * @param handler
	 * void
	 */
	public static void getMyProjectRequirementsReplyList(ProjectRequirementsReplyQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Posts to requirementsreply/list, not the projectrequirementsreply path used by
		// getRequirementsReplyList.
		params.put("userId", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("orderByCreateTime", qryParam.getOrderByCreateTime());
		ApiHttpClient.post("system/requirementsreply/list", params, handler);
	}

	/**
	 * 查询求购回复
	 * 
	 * @param qryParam
	 * @param handler
	 * void
	 */
	public static void getRequirementsReplyList(ProjectRequirementsReplyQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// No user fields are sent; replies are chosen by proRequirementsId alone.
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("orderByCreateTime", qryParam.getOrderByCreateTime());
		params.put("proRequirementsId", qryParam.getProRequirementsId());
		ApiHttpClient.post("system/projectrequirementsreply/list", params, handler);
	}

	/**
	 * 出价
	 * 
	 * @param projectRequirementsReplyVostr
	 * @param projectRequirementsVostr
	 * @param handler
	 * void
	 */
	public static void bidProjectRequirementsReply(String projectRequirementsReplyVostr, String projectRequirementsVostr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Same body and path as addProjectRequirementsReply, so a bid and a tracking record are
		// saved through the same call and differ only in the strings passed.
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("password", AppContext.getInstance().getProperty("user.pwd"));
		params.put("ProjectRequirementsReplyVostr", projectRequirementsReplyVostr);
		params.put("ProjectRequirementsVostr", projectRequirementsVostr);
		ApiHttpClient.post("system/projectrequirementsreply/insert", params, handler);
	}

	/**
	 * 修改我的求购
	 * 
	 * @param projectRequirementsVo
	 * @param handler
	 * void
	 */
	public static void updateMyRequirements(ProjectRequirementsVo projectRequirementsVo, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Sends the same fields as addProjectRequirements plus "id", which is what lets the update
		// path target an existing record.
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("name", projectRequirementsVo.getName());
		params.put("phone", projectRequirementsVo.getPhone());
		params.put("cityname", projectRequirementsVo.getCityName());
		params.put("cityid", projectRequirementsVo.getCityId());
		// validdays is converted with String.valueOf, as in addProjectRequirements.
		params.put("validdays", String.valueOf(projectRequirementsVo.getValiddays()));
		params.put("detailedrequiements", projectRequirementsVo.getDetailedRequirements());
		params.put("requiement", projectRequirementsVo.getRequirement());
		params.put("picture", projectRequirementsVo.getPicture());
		params.put("id", projectRequirementsVo.getId());
		ApiHttpClient.post("system/projectrequirements/update", params, handler);
	}

	/**
	 * 中标、过期
	 * 
	 * @param projectRequirementsVo
	 * @param handler
	 * void
	 */
	public static void myRequirementsBid(ProjectRequirementsVo projectRequirementsVo, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// One call covers both awarding and expiry: state, prrId, id and expiredState are all
		// sent, and the server acts on their values.
		params.put("state", projectRequirementsVo.getState());
		params.put("prrId", projectRequirementsVo.getPrrId());
		params.put("id", projectRequirementsVo.getId());
		params.put("expiredState", projectRequirementsVo.getExpiredState());
		ApiHttpClient.post("system/projectrequirements/bid", params, handler);
	}

	/**
	 * 推送库位信息
	 * 
	 * @param inventoryReleaseId
	 * @param handler
	 * void
	 */
	public static void pushInventoryRelease(String inventoryReleaseId, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// Only the stored uid and the release id are sent, with no pwd.
		params.put("inventoryReleaseId", inventoryReleaseId);
		ApiHttpClient.post("system/inventoryrelease/push", params, handler);
	}
	
	/**
	 * 添加/修改地址
	 * 
	 * @param sysuseraddressStr
	 * @param handler
	 * void
	 */
	public static void modifyAddress(String sysuseraddressStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// The whole address record goes as one serialised string, so the same body shape serves
		// both create and update.
		params.put("sysuseraddressstr", sysuseraddressStr);
		ApiHttpClient.post("system/sysuseraddress/saveorupdate", params, handler);
	}

	/**
	 * 删除地址
	 * 
	 * @param sysuseraddressStr
	 * @param handler
	 * void
	 */
	public static void deleteAddress(String sysuseraddressStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// Delete takes the same whole-address string as modifyAddress rather than a bare id.
		params.put("sysuseraddressstr", sysuseraddressStr);
		ApiHttpClient.post("system/sysuseraddress/delete", params, handler);
	}
	
	/**
	 * 提交订单
	 * 
	 * @param shopcartlistStr
	 * @param addressStr
	 * @param paymentType
	 * @param handler
	 * void
	 */
	public static void addOrderDetails(String shopcartlistStr,String addressStr,String paymentType,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// The order is built from the serialised cart list, the serialised address and
		// paymentType, each sent as given with the stored uid and pwd.
		params.put("paymentType", paymentType);
		params.put("shopcartlistStr", shopcartlistStr);
		params.put("addressStr", addressStr);
		ApiHttpClient.post("system/orderdetails/insert", params, handler);
	}
	
	/**
	 * 修改订单
	 * 
	 * @param orderNumber
	 * @param orderType
	 * @param handler
	 * void
	 */
	public static void modifyOrderDetailsType(String orderNumber,String orderType,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		  params.put("uid", AppContext.getInstance().getProperty("user.id"));
		  params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		  // The order is addressed by orderNumber here but by orderid in deleteOrderDetails.
		  params.put("orderNumber", orderNumber);
		  params.put("orderType", orderType);
		  ApiHttpClient.post("system/orderdetails/modifyorderType",params, handler);
	}
	
	/**
	 * 根据ID删除订单
	 * 
	 * @param orderid
	 * @param handler
	 * void
	 */
	public static void deleteOrderDetails(String orderid,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
        params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
        // Only the order id and the stored credentials are sent.
        params.put("orderid", orderid);
        ApiHttpClient.post("system/orderdetails/deletebyid", params, handler);
	}

	/**
	 * 原据所给参数搜索产品信息列表 
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getSearchProductList(ProductVoQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		// Sends the same fields as getProductList but posts to searchlist instead of list.
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("keyword", qryParam.getKeyword());
		params.put("typeCode", qryParam.getTypeCode());
		params.put("state", qryParam.getState());
		params.put("orderByTypeCode", qryParam.getOrderByTypeCode());
		params.put("orderByUpdateDateTime", qryParam.getOrderByUpdateDateTime());
		params.put("orderBySortId", qryParam.getOrderBySortId());
		ApiHttpClient.post("system/product/searchlist", params, handler);
	}
	
	/**
	 * 我的订单
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getMyOrderList(OrderDetailsQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// Both uid and userId are the stored id; orderType narrows the list to one kind of order.
		params.put("userId", AppContext.getInstance().getProperty("user.id"));
		params.put("orderType", qryParam.getOrderType());
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		ApiHttpClient.post("system/orderdetails/list", params, handler);
	}
	
	/**
	 * 根据索引id串来获取银行卡锁定标记信息
	 * 
	 * @param idArr
	 * @param handler
	 * @return void
	 */
	public static void fetchRemittanceBeforeInsert(String idArr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// idArr is a single string that can hold several ids; its format is set by the caller.
		params.put("idArr", idArr);
		ApiHttpClient.post("system/remittance/fetchbeforeinsert", params, handler);
	}

	
	/**
	 * 获取消息列表
	 * @param qryParam
	 * @param handler void
	 */
	public static void getMessageList(SysUserNewsQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler){
		  RequestParams params = new RequestParams();
		  // No stored uid is added; receiver and releaser ids come from the query object.
		  params.put("state", qryParam.getState());
		  params.put("receiveId", qryParam.getReceiveId());
		  params.put("releaseId", qryParam.getReleaseId());
		  params.put("type", qryParam.getType());
		  params.put("isPaging", qryParam.isPaging());
		  params.put("page", qryParam.getPage());
		  params.put("pageSize", qryParam.getPageSize());
		  params.put("type", qryParam.getType());
		  // The create-date sort flag comes from isOrderByCreateDate.
		  params.put("orderByCreateDate", qryParam.isOrderByCreateDate());
		  ApiHttpClient.post("system/sysusernews/list",params, handler);
	}

	
	/**
	 * 获取所有消息列表
	 * @param qryParam
	 * @param handler void
	 */
	public static void getAllMessageList(SysUserNewsQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler){
		 RequestParams params = new RequestParams();
		 // Only three fields are sent and no paging, unlike getMessageList.
		 params.put("uid", AppContext.getInstance().getProperty("user.id"));
		 params.put("orderByCreateDate", qryParam.isOrderByCreateDate());
		 params.put("state", qryParam.getState());
		 ApiHttpClient.post("system/sysusernews/alllist",params, handler);
	}

	/**
	 * 添加汇款信息
	 * 
	 * @param remittanceStr
	 * @param handler
	 * @return void
	 */
	public static void addRemittance(String remittanceStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// The remittance record goes as one serialised string with the stored uid and pwd.
		params.put("remittanceStr", remittanceStr);
		ApiHttpClient.post("system/remittance/insert", params, handler);
	}

	/**
	 * 删除服务器上的图片文件
	 * 
	 * @param filepath
	 * @param handler
	 * @return void
	 */
	public static void deleteFile(String filepath, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// filepath names a file on the server and is sent as given; no local file is touched.
		params.put("filepath", filepath);
		ApiHttpClient.post("system/file/imagedelete", params, handler);
	}

	/**
	 * 保存用户反馈信息
	 * 
	 * @param userFeedbackInfoStr
	 * @param handler
	 * @return void
	 */
	public static void addUserFeedbackInfo(String userFeedbackInfoStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// Only the stored uid accompanies the feedback string; no pwd is sent.
		params.put("userFeedbackInfoStr", userFeedbackInfoStr);
		ApiHttpClient.post("system/userfeedbackinfo/insertuserfeedbackinfo", params, handler);
	}

	/**
	 * 用户消息数量
	 * 
	 * @param uid
	 * @param handler
	 * @return void
	 */
	public static void myMessageNum(String uid, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// uid is the argument here, not the stored property.
		params.put("uid", uid);
		ApiHttpClient.post("system/sysusernews/messagenum", params, handler);
	}
	
	/**
	 * 获取我的积分
	 * 
	 * @param userid 未使用，始终取当前登录用户
	 * @param handler
	 * @return void
	 */
	public static void getSysUserIntegralByUserId(String userid,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		ApiHttpClient.post("system/sysuserintegral/selectByUserId",params, handler);
	}
	
	/**
	 * 修改消息
	 * @param qryParam
	 * @param handler void
	 */
	public static void updateSysUserNews(SysUserNewsQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler){
		  RequestParams params = new RequestParams();
		  // Only the message id and new state are sent, with no uid; the message is addressed by
		  // its own id.
		  params.put("id", qryParam.getId());
		  params.put("state", qryParam.getState());
		  ApiHttpClient.post("system/sysusernews/updateSysUserNews",params, handler);
	}
	
	/**
	 * 获取地址列表
	 * @param qryParam 索引器
	 * @param handler void
	 */
	public static void getSysUserAddressList(SysUserAddressQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler){
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// uid is the stored id while userId comes from the query object, so the two can differ.
		params.put("userId", qryParam.getUserId());
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		ApiHttpClient.post("system/sysuseraddress/list",params, handler);
	}
	
	 
	/**
	 * 修改地址状态
	 * @param qryParam 索引器
	 * @param handler void
	 */
    public static void updateSysUserAddress(SysUserAddressQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler){
		  RequestParams params = new RequestParams();
		  // id and userId both come from the query object; no stored properties are read.
		  params.put("id", qryParam.getId());
		  params.put("userId", qryParam.getUserId());
		  ApiHttpClient.post("system/sysuseraddress/updateSysUserAddress",params, handler);
    }
	  

	/**
	 * 保存询价单
	 * 
	 * @param quoteEquiStr
	 * @param addressStr
	 * @param handler
	 * void
	 */
	public static void addOrderInquiry(String quoteEquiStr,String addressStr,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
		// The quoted equipment travels as one string under "quoteEquipment", next to the stored
		// uid and pwd.
		params.put("quoteEquipment", quoteEquiStr);
		params.put("quoteEquipment", quoteEquiStr);
		// The delivery address goes as a serialised string under "address".
		params.put("address", addressStr);
		ApiHttpClient.post("system/orderInquiry/insert", params, handler);
	}
	
	/**
	 * 修改询价单状态
	 * 
	 * @param orderNumber
	 * @param state
	 * @param handler
	 * void
	 */
	public static void modifyOrderInquiryState(String orderNumber,String state,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
	    params.put("uid", AppContext.getInstance().getProperty("user.id"));
	    params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
	    params.put("orderNumber", orderNumber);
	    // state is a String and is sent as given, with no check against allowed values here.
	    params.put("state", state);
	    ApiHttpClient.post("system/orderInquiry/modifystate",params, handler);
	}
	
	/**
	 * 获取询价单列表
	 * 
	 * @param orderInquiryQryParam
	 * @param handler
	 * @return void
	 */
	public static void getOrderInquiryList(OrderInquiryQryParam orderInquiryQryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
	    params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
	    params.put("keyword", orderInquiryQryParam.getKeyword());
	    params.put("orderNumber", orderInquiryQryParam.getOrderNumber());
	    params.put("orderByOrderType", orderInquiryQryParam.getOrderByOrderType());
	    params.put("orderByCreateDate", orderInquiryQryParam.getOrderByCreateDate());
	    // userId comes from the query object and is separate from the stored uid.
	    params.put("userId", orderInquiryQryParam.getUserId());
	    params.put("orderType", orderInquiryQryParam.getOrderType());
	    params.put("isPaging", orderInquiryQryParam.isPaging());
	    params.put("page", orderInquiryQryParam.getPage());
	    params.put("pageSize", orderInquiryQryParam.getPageSize());
		ApiHttpClient.post("system/orderInquiry/list", params, handler);
	}
	
	/**
	 * 根据ID删除询价单中的物品
	 * 
	 * @param orderid
	 * @param handler
	 * void
	 */
	public static void removeOrderInquiry(String orderid,com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
        params.put("pwd", AppContext.getInstance().getProperty("user.pwd"));
        // The entry id goes under "orderid", the same key deleteOrderDetails uses.
        params.put("orderid", orderid);
        ApiHttpClient.post("system/orderInquiry/deletebyid", params, handler);
	}
	
	/**
	 * 查询团购列表
	 * 
	 * @param qryParam
	 * @param handler
	 * @return void
	 */
	public static void getGrouponList(GrouponQryParam qryParam, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// No uid is sent, so this groupon list does not depend on a stored user.
		params.put("state", qryParam.getState());
		params.put("isPaging", qryParam.isPaging());
		params.put("page", qryParam.getPage());
		params.put("pageSize", qryParam.getPageSize());
		params.put("orderByCreateTime", qryParam.getOrderByCreateTime());
		ApiHttpClient.post("system/groupon/list", params, handler);
	}
	
	/**
	 * 通过团购Id获取团购实体
	 * 
	 * @param grouponIdStr
	 * @param handler
	 * @return void
	 */
	public static void getGrouponById(String grouponIdStr, com.loopj.android.http.AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("uid", AppContext.getInstance().getProperty("user.id"));
		// The groupon id goes under the lower-case key "grouponid".
		params.put("grouponid", grouponIdStr);
		ApiHttpClient.post("system/groupon/getGrouponById", params, handler);
	}

	
	/**
	 * 同步用户坐标信息
	 * 
	 * @param userCoordinateInfoVo
	 * @param handler void
	 */
	public static void updateUserCoordinateInfo(UserCoordinateInfoVo userCoordinateInfoVo, com.loopj.android.http.AsyncHttpResponseHandler handler){
		  RequestParams params = new RequestParams();
		  params.put("uid", AppContext.getInstance().getProperty("user.id"));
		  // placeName, latitude and longitude are sent as the VO returns them, tied to the stored
		  // uid; no rounding or range check is done here.
		  params.put("placeName", userCoordinateInfoVo.getPlaceName());
		  params.put("latitude", userCoordinateInfoVo.getLatitude());
		  params.put("longitude", userCoordinateInfoVo.getLongitude());
		  ApiHttpClient.post("system/user/coordinate",params, handler);
	}
}
