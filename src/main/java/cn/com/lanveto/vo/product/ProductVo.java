/*
 * Holds one product: its descriptive fields, three candidate prices, six fixed parameter
 * name/value pairs, attached files, attribute combinations and matrix parts. Two static
 * getPriceStr overloads turn prices into display text. The one-argument form picks the price by
 * the product's state. The three-argument form picks between a combination's plain and A-class
 * price by role. Both send their choice through toPriceStr, which writes it with two decimals,
 * rounding half up, and turns a null into "0.00".
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 产品
 */
public class ProductVo extends EntityVo {

	/** 取A类价的角色名 */
	public static final String ROLE_A = "A类用户";

	private String name;//名称
	private String brand;//品牌
	private String model;//型号
	private String typeName;//分类名称
	private String imgFilePath;//图片地址
	private String productTypeCode;//产品类型 tycp/zycp/other
	/**
	 * Only "bk" and "tj", matched ignoring case, change which price getPriceStr uses. "hot", any
	 * other value and null all fall through to stockPrice.
	 */
	private String state;//状态 bk/tj/hot
	/**
	 * This is a primitive int, so a product that never had the flag set reads 0 and is not a
	 * report product.
	 */
	private int reportFlag;//1 为报备产品（电联）
	/**
	 * The three prices are boxed Doubles, so any of them can be null. getPriceStr prints a null
	 * chosen price as "0.00" rather than failing.
	 */
	private Double explosivePrice;//爆款价
	private Double recommendPrice;//推荐价
	private Double stockPrice;//现货价
	/**
	 * The minimum quantity is held as text, so it must be parsed before it is compared with a
	 * number.
	 */
	private String leastBuyNum;//最少购买数量
	/**
	 * There are six fixed slots, and each name is paired with the value of the same number. Moving
	 * a value to another slot breaks that pairing.
	 */
	private String paramName1;//参数1名称
	private String paramValue1;//参数1值
	private String paramName2;//参数2名称
	private String paramValue2;//参数2值
	private String paramName3;//参数3名称
	private String paramValue3;//参数3值
	private String paramName4;//参数4名称
	private String paramValue4;//参数4值
	private String paramName5;//参数5名称
	private String paramValue5;//参数5值
	private String paramName6;//参数6名称
	private String paramValue6;//参数6值
	private String appFileName;//应用文件名
	private String appFilePath;//应用文件地址
	private String inviteFileName;//招标文件名
	private String inviteFilePath;//招标文件地址
	/**
	 * Individual entries can be null, so loops must null-check each element and not only the list.
	 */
	private List<CombinedAttrVo> combinedAttrVos;//三个属性位，某位可为 null
	private List<PlatformEquipAttrDetailVo> platformEquipAttrDetailVos;//属性组合
	/**
	 * The product kind turns on null versus non-null, so an empty list still marks a matrix
	 * product. Set this field to null, not to an empty list, for an ordinary product.
	 */
	private List<CombinedMatixPartsVo> combinedMatixPartses;//矩阵配件，非 null 为矩阵产品
	private Boolean checked;//是否选中

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}

	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getImgFilePath() {
		return imgFilePath;
	}
	public void setImgFilePath(String imgFilePath) {
		this.imgFilePath = imgFilePath;
	}

	public String getProductTypeCode() {
		return productTypeCode;
	}
	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

	public int getReportFlag() {
		return reportFlag;
	}
	public void setReportFlag(int reportFlag) {
		this.reportFlag = reportFlag;
	}

	public Double getExplosivePrice() {
		return explosivePrice;
	}
	public void setExplosivePrice(Double explosivePrice) {
		this.explosivePrice = explosivePrice;
	}

	public Double getRecommendPrice() {
		return recommendPrice;
	}
	public void setRecommendPrice(Double recommendPrice) {
		this.recommendPrice = recommendPrice;
	}

	public Double getStockPrice() {
		return stockPrice;
	}
	public void setStockPrice(Double stockPrice) {
		this.stockPrice = stockPrice;
	}

	public String getLeastBuyNum() {
		return leastBuyNum;
	}
	public void setLeastBuyNum(String leastBuyNum) {
		this.leastBuyNum = leastBuyNum;
	}

	public String getParamName1() {
		return paramName1;
	}
	public void setParamName1(String paramName1) {
		this.paramName1 = paramName1;
	}

	public String getParamValue1() {
		return paramValue1;
	}
	public void setParamValue1(String paramValue1) {
		this.paramValue1 = paramValue1;
	}

	public String getParamName2() {
		return paramName2;
	}
	public void setParamName2(String paramName2) {
		this.paramName2 = paramName2;
	}

	public String getParamValue2() {
		return paramValue2;
	}
	public void setParamValue2(String paramValue2) {
		this.paramValue2 = paramValue2;
	}

	public String getParamName3() {
		return paramName3;
	}
	public void setParamName3(String paramName3) {
		this.paramName3 = paramName3;
	}

	public String getParamValue3() {
		return paramValue3;
	}
	public void setParamValue3(String paramValue3) {
		this.paramValue3 = paramValue3;
	}

	public String getParamName4() {
		return paramName4;
	}
	public void setParamName4(String paramName4) {
		this.paramName4 = paramName4;
	}

	public String getParamValue4() {
		return paramValue4;
	}
	public void setParamValue4(String paramValue4) {
		this.paramValue4 = paramValue4;
	}

	public String getParamName5() {
		return paramName5;
	}
	public void setParamName5(String paramName5) {
		this.paramName5 = paramName5;
	}

	public String getParamValue5() {
		return paramValue5;
	}
	public void setParamValue5(String paramValue5) {
		this.paramValue5 = paramValue5;
	}

	public String getParamName6() {
		return paramName6;
	}
	public void setParamName6(String paramName6) {
		this.paramName6 = paramName6;
	}

	public String getParamValue6() {
		return paramValue6;
	}
	public void setParamValue6(String paramValue6) {
		this.paramValue6 = paramValue6;
	}

	public String getAppFileName() {
		return appFileName;
	}
	public void setAppFileName(String appFileName) {
		this.appFileName = appFileName;
	}

	public String getAppFilePath() {
		return appFilePath;
	}
	public void setAppFilePath(String appFilePath) {
		this.appFilePath = appFilePath;
	}

	public String getInviteFileName() {
		return inviteFileName;
	}
	public void setInviteFileName(String inviteFileName) {
		this.inviteFileName = inviteFileName;
	}

	public String getInviteFilePath() {
		return inviteFilePath;
	}
	public void setInviteFilePath(String inviteFilePath) {
		this.inviteFilePath = inviteFilePath;
	}

	public List<CombinedAttrVo> getCombinedAttrVos() {
		return combinedAttrVos;
	}
	public void setCombinedAttrVos(List<CombinedAttrVo> combinedAttrVos) {
		this.combinedAttrVos = combinedAttrVos;
	}

	public List<PlatformEquipAttrDetailVo> getPlatformEquipAttrDetailVos() {
		return platformEquipAttrDetailVos;
	}
	public void setPlatformEquipAttrDetailVos(List<PlatformEquipAttrDetailVo> platformEquipAttrDetailVos) {
		this.platformEquipAttrDetailVos = platformEquipAttrDetailVos;
	}

	public List<CombinedMatixPartsVo> getCombinedMatixPartses() {
		return combinedMatixPartses;
	}
	public void setCombinedMatixPartses(List<CombinedMatixPartsVo> combinedMatixPartses) {
		this.combinedMatixPartses = combinedMatixPartses;
	}

	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	/**
	 * 产品价格：爆款(bk)取爆款价，推荐(tj)取推荐价，其余取现货价；两位小数，没有价格为 0.00
	 */
	public static String getPriceStr(ProductVo productVo) {
		// The variable is declared without a value. Every branch below assigns it, so it is always
		// set before toPriceStr.
		Double price;
		// The literal comes first, so a null state returns false instead of throwing. Because the
		// match ignores case, "BK" selects the explosive price too.
		if ("bk".equalsIgnoreCase(productVo.getState())) {
			price = productVo.getExplosivePrice();
		} else if ("tj".equalsIgnoreCase(productVo.getState())) {
			price = productVo.getRecommendPrice();
		} else {
			// This branch covers "hot", any unknown state and null.
			price = productVo.getStockPrice();
		}
		// Example: state "tj" with recommendPrice 12.345 gives "12.35". A state of "bk" with a
		// null explosivePrice gives "0.00", even when another price is set.
		return toPriceStr(price);
	}

	/**
	 * 属性组合价格：A类用户有A类价时取A类价，否则取普通价；两位小数，没有价格为 0.00
	 */
	public static String getPriceStr(ProductVo productVo, PlatformEquipAttrDetailVo attrDetailVo, String roleNames) {
		// The plain price is the default, and the A-class price only replaces it below.
		Double price = attrDetailVo.getPrice();
		// The constant comes first, so a null roleNames is simply false. The match is exact, so
		// any extra text in roleNames falls back to the plain price. Example: price 100.0 and
		// priceA 90.0 give "90.00" for ROLE_A, "100.00" for other roles, and "100.00" for ROLE_A
		// when priceA is null.
		if (ROLE_A.equals(roleNames) && attrDetailVo.getPriceA() != null) {
			price = attrDetailVo.getPriceA();
		}
		return toPriceStr(price);
	}

	/**
	 * Shared by both getPriceStr overloads, so both always return a two-decimal string.
	 */
	private static String toPriceStr(Double price) {
		if (price == null) {
			return "0.00";
		}
		// BigDecimal.valueOf goes through Double.toString, so 2.675 is taken as exactly 2.675 and
		// rounds HALF_UP to "2.68", not to the "2.67" that the binary value would give. A NaN or
		// infinite price throws NumberFormatException.
		return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
