/*
 * Pairs one PlatformAttrBaseVo with its list of PlatformAttrValueVo entries. Unlike the other
 * classes in this package, it extends nothing, and both fields stay null until set.
 */
package cn.com.lanveto.vo.product;

import java.util.List;

public class CombinedAttrVo {

	private PlatformAttrBaseVo baseVo;
	private List<PlatformAttrValueVo> valueVos;
	public PlatformAttrBaseVo getBaseVo() {
		return baseVo;
	}
	public void setBaseVo(PlatformAttrBaseVo baseVo) {
		this.baseVo = baseVo;
	}
	public List<PlatformAttrValueVo> getValueVos() {
		return valueVos;
	}
	public void setValueVos(List<PlatformAttrValueVo> valueVos) {
		this.valueVos = valueVos;
	}
	
}
