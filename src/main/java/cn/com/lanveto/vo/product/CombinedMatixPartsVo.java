/*
 * Pairs one dictionary entry, the parts category, with the products that can be chosen for it.
 * Both fields can be set, and the list is stored as given, not copied.
 */
package cn.com.lanveto.vo.product;

import cn.com.lanveto.vo.EntityVo;
import java.util.List;

/**
 * 矩阵配件组：一个字典项与它的可选产品
 */
public class CombinedMatixPartsVo extends EntityVo {

	private DictionaryVo dictionaryVo;//配件类别
	private List<ProductVo> productVos;//可选产品

	public DictionaryVo getDictionaryVo() {
		return dictionaryVo;
	}
	public void setDictionaryVo(DictionaryVo dictionaryVo) {
		this.dictionaryVo = dictionaryVo;
	}

	public List<ProductVo> getProductVos() {
		return productVos;
	}
	public void setProductVos(List<ProductVo> productVos) {
		this.productVos = productVos;
	}
}
