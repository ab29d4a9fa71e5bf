package cn.com.lanveto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Supply askings and quotes, project requirements and replies, inventory releases.
 */
@Config(qualifiers = "h1600dp")
public class SupplyJobsTest extends AppTestCase {

    /** J29: an asking with two items; an empty contact is refused first. */
    @Test
    public void publishAsking() {
        login();
        Activity push = openPage(23, null);
        type(push, R.id.et_spask_name, "");
        click(push, R.id.btn_former_step);
        assertEquals("请输入联系人", ((EditText) push.findViewById(R.id.et_spask_name)).getError().toString());
        type(push, R.id.et_spask_name, "张伟");
        click(push, R.id.btn_add_eq);
        fill(push, 0, "爱普生", "CB-X50", "2");
        fill(push, 1, "红叶", "120寸", "3");
        click(push, R.id.btn_former_step);
        click(push, R.id.rb_spask_endtimenum_five);
        click(push, R.id.btn_push);
        assertTrue(push.isFinishing());
        Map<String, Object> asking = last("askings");
        assertEquals("爱普生CB-X50等 共2项设备", asking.get("equipmentName"));
        assertEquals(5, ((Number) asking.get("endtimeNum")).intValue());
        assertEquals(2, where("askingItems", "supplyAskingId", asking.get("id")).size());
    }

    private static void fill(Activity push, int row, String brand, String model, String number) {
        ListView rows = (ListView) push.findViewById(R.id.lv_et_supplyaskingequipment);
        ((TextView) rows.getChildAt(row).findViewById(R.id.et_saskeq_brand)).setText(brand);
        ((TextView) rows.getChildAt(row).findViewById(R.id.et_saskeq_model)).setText(model);
        ((TextView) rows.getChildAt(row).findViewById(R.id.et_saskeqnum)).setText(number);
    }

    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> l = StandInServer.records(table);
        return l.get(l.size() - 1);
    }

    private static List<Map<String, Object>> where(String table, String key, Object value) {
        return StandInServer.records(table).stream().filter(m -> value.equals(m.get(key))).collect(Collectors.toList());
    }
}
