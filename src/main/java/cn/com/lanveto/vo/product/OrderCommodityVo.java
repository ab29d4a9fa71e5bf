/*
 * Holds one line item of an order: its image, name, category name, unit price and count. The
 * fields are read and written through plain accessors.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;

/**
 * 订单商品
 */
public class OrderCommodityVo extends EntityVo {

	private String goodsImg;//图片地址
	private String name;//名称
	private String typename;//分类名称
	/**
	 * Both this field and number are primitives, so a line item that was never set reads 0.0 and 0
	 * rather than null.
	 */
	private double price;//单价
	private int number;//数量

	public String getGoodsImg() {
		return goodsImg;
	}
	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}

	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
}
