/*
 * Holds one string, empty by default, and returns it from toString.
 */
package cn.com.lanveto.android.app.ui.widget;

public class CustemObject {
	public String data;
	
	public CustemObject (){
		data = "";
	}
	
@Override
public String toString(){
	return data;
	}
}
