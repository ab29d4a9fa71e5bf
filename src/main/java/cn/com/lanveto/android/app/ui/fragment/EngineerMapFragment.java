/*
 * Shows a Baidu map centred on the device and scatters random markers around it. onCreate
 * initialises the map SDK. initView configures a LocationClient and starts it, and each fix passed
 * to MyLocationListener updates the shared position fields, moves the my-location dot and the
 * camera, clears the map and draws ten markers at random points from markMap. The first fix also
 * registers MyNotifyListener on that point with a 3000 m radius, and it vibrates when notified.
 * The locate button cycles the location display mode, and the map view and client follow the
 * fragment's resume, pause and destroy calls.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EngineerMapFragment extends BaseFragment {

    private MapView mapview;
    private BaiduMap bdMap;
    private Button locateBtn;
    private LocationMode currentMode;
    private BitmapDescriptor currentMarker = null;
    private LocationClient locationClient;
    private BDLocationListener locationListener;
    /**
     * Makes sure the notify point is set and registered once, on the first fix only.
     */
    private boolean isFirstLoc = true;
    private double latitude;
    private double longitude;
    private float radius;
    private int locType;
    private String addrStr;
    private float direction;
    private String province;
    private String city;
    private String district;
    private BDNotifyListener notifyListener;
    private ArrayList mOverlayList = new ArrayList();
    private Vibrator mVibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The SDK must be initialised here, before onCreateView inflates the layout that contains
        // the MapView.
        SDKInitializer.initialize(getApplication().getBaseContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_location_map, container,
                false);
        mapview = (MapView) view.findViewById(R.id.bd_mapview);
        bdMap = mapview.getMap();
        locateBtn = (Button) view.findViewById(R.id.locate_btn);
        // Clicks are routed to onClick below, which handles only this button.
        locateBtn.setOnClickListener(this);
        currentMode = LocationMode.NORMAL;
        locateBtn.setText("普通");
        mVibrator = (Vibrator) getApplication().getApplicationContext()
                .getSystemService(Service.VIBRATOR_SERVICE);
        ButterKnife.inject(this, view);
        // initView needs mapview and bdMap, which are assigned above.
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The my-location layer must be enabled for setMyLocationData to draw anything.
        bdMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(getApplication().getBaseContext());
        locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption locOption = new LocationClientOption();
        locOption
                .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll matches the coordinate type that is later passed to SetNotifyLocation.
        locOption.setCoorType("bd09ll");
        // The scan span is in milliseconds: 1200000 ms is one fix every 20 minutes.
        locOption.setScanSpan(1200000);
        locOption.setIsNeedAddress(true);
        locOption.setNeedDeviceDirect(true);
        locationClient.setLocOption(locOption);

        // The notify point is set and registered on the first fix.
        notifyListener = new MyNotifyListener();

        // Started only after the listener and options are in place, so no fix is missed.
        locationClient.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locate_btn:
                // The mode cycles NORMAL → FOLLOWING → COMPASS → NORMAL, and the label shows the
                // new mode.
                switch (currentMode) {
                    case NORMAL:
                        locateBtn.setText("跟随");
                        currentMode = LocationMode.FOLLOWING;
                        break;
                    case FOLLOWING:
                        locateBtn.setText("罗盘");
                        currentMode = LocationMode.COMPASS;
                        break;
                    case COMPASS:
                        locateBtn.setText("普通");
                        currentMode = LocationMode.NORMAL;
                        break;
                }
                // currentMarker is never assigned in this class, so the configuration always gets
                // null for the icon.
                bdMap.setMyLocationConfigeration(new MyLocationConfiguration(
                        currentMode, true, currentMarker));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // The client is detached and stopped after the map view is destroyed, so no further fixes
        // reach bdMap.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.removeNotifyEvent(notifyListener);
        locationClient.stop();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /*
     * 定义监听类，监听位置的变化
     */
    class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location leaves every field and the map unchanged.
            if (location != null) {
                locType = location.getLocType();
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                // Later fixes never move the notify point; it stays at the first position.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    notifyListener.SetNotifyLocation(latitude, longitude, 3000, "bd09ll");
                    locationClient.registerNotify(notifyListener);
                }

                // Without a radius in the fix, the previous accuracy value is reused.
                if (location.hasRadius()) {
                    radius = location.getRadius();
                }
                // addrStr is updated only for network fixes; GPS and other fixes keep the previous
                // address.
                if (locType != BDLocation.TypeGpsLocation) {
                    // 当前为网络定位结果，可获取当前位置详细地址，经纬度
                    if (locType == BDLocation.TypeNetWorkLocation) {
                        addrStr = location.getAddrStr();
                    }
                }
                direction = location.getDirection();

                province = location.getProvince();
                city = location.getCity();
                district = location.getDistrict();

                // 画出精度区域
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(radius).direction(direction)
                        .latitude(latitude).longitude(longitude).build();
                // 在地图中显示
                bdMap.setMyLocationData(locData);

                // The camera is recentred on every fix.
                LatLng ll = new LatLng(latitude, longitude);
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                bdMap.animateMapStatus(msu);

                // 清除覆盖物.
                bdMap.clear();
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_gcoding);
                // Ten independent random points, each within 20000 m of the fix.
                for (int i = 0; i < 10; i++) {

                    double[] coords = markMap(longitude, latitude, 20000);
                    // markMap returns {longitude, latitude}, so the indices are swapped for
                    // LatLng(lat, lng).
                    LatLng point = new LatLng(coords[1], coords[0]);
                    OverlayOptions option = new MarkerOptions().position(point)
                            .icon(bitmap);
                    bdMap.addOverlay(option);
                }
                bdMap.addOverlays(mOverlayList);

            }
        }
    }

    class MyNotifyListener extends BDNotifyListener {
        @Override
        public void onNotify(BDLocation mlocation, float distance) {
            super.onNotify(mlocation, distance);

            // Vibrates for 1000 ms each time the notify event fires.
            mVibrator.vibrate(1000);
        }

    }

    // 在给定半径内随机取一个坐标，返回 {经度, 纬度}
    private double[] markMap(double longitude, double latitude, int raidus) {
        // Builds a box of ±raidus metres around the point and picks a uniform point in it, so
        // corners can lie about 1.41 × raidus away. With 20000 m the latitude offset is 20000 /
        // 111293.636 ≈ 0.1797°. At latitude 60°, cos is 0.5, so the longitude offset doubles to
        // about 0.3594°.
        Double lat = latitude;
        Double lng = longitude;
        Double metersPerDegree = 111293.63611111112;
        double radiusMeters = raidus;// 设置半径:米
        Double latMin = lat - ((1 / metersPerDegree) * radiusMeters);
        Double latMax = lat + ((1 / metersPerDegree) * radiusMeters);
        // A degree of longitude shrinks with cos(latitude), so the longitude span widens toward
        // the poles.
        Double lngMin = lng
                - ((1 / (metersPerDegree * Math.cos(lat * (Math.PI / 180)))) * radiusMeters);
        Double lngMax = lng
                + ((1 / (metersPerDegree * Math.cos(lat * (Math.PI / 180)))) * radiusMeters);

        // Math.random is in [0, 1), so the value lies from lngMin up to, but not including,
        // lngMax.
        BigDecimal db = new BigDecimal(Math.random()
                * (lngMax - lngMin) + lngMin);
        // Rounded half-up to 6 decimals, about 0.1 m, then parsed back to double at the return.
        String lonstr = db.setScale(6, BigDecimal.ROUND_HALF_UP).toString();
        BigDecimal db1 = new BigDecimal(Math.random()
                * (latMax - latMin) + latMin);
        String latstr = db1.setScale(6, BigDecimal.ROUND_HALF_UP).toString();

        return new double[]{Double.valueOf(lonstr), Double.valueOf(latstr)};
    }
}
