/*
 * Tests the three real-time bus searches of the shared RealTimeBusManager against the test server:
 * nearby stations, one line, and a chosen set of stations. Each test registers a Recorder, starts
 * a search and runs the main looper until the matching result list grows, then checks the result
 * field by field, in places after a Parcel round trip. Timing tests use passSeconds, which moves
 * the main looper and the server clock together, to show when refreshes go out and that destroy
 * stops them. Errors are provoked by an unknown uid, a missing token and a host where nothing
 * listens.
 */
package com.baidu.mapapi.realtimebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusDirectionInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusLineInfo;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult;
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusStationInfo;
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineStationInfo;
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineVehicleInfo;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusLineOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeBusStationOption;
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * The Robolectric runner supplies the main Looper and the Parcel that the manager and its results
 * use.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeBusManagerTest extends BusTestBase {

    /** Between Library and Central Square, nearer Central Square. */
    private static final LatLng NEAR_CENTRAL = new LatLng(39.9150, 116.3925);

    /**
     * About 88 m from East Gate (0.001° of longitude plus 0.0002° of latitude) and about 600 m
     * from Hospital, so a nearby search from here lists East Gate first.
     */
    private static final LatLng NEAR_EAST_GATE = new LatLng(39.9152, 116.4190);

    private final Recorder recorder = new Recorder();

    /**
     * The manager is one instance for every test, which is why each test ends by destroying all
     * three searches.
     */
    private final RealTimeBusManager manager = RealTimeBusManager.getInstance();

    /**
     * Collects each result in arrival order, one list per search. The location timeout is ignored,
     * so a test waiting on a list size times out if only that callback comes.
     */
    static class Recorder implements RealTimeBusDataListener {
        final List<RealTimeNearbyBusResult> nearby = new ArrayList<>();
        final List<RealTimeBusLineResult> lines = new ArrayList<>();
        final List<RealTimeBusStationInfoListResult> stations = new ArrayList<>();

        @Override
        public void onGetRealTimeNearbyBusDataListener(RealTimeNearbyBusResult result) {
            nearby.add(result);
        }

        @Override
        public void onGetRealTimeBusLineDataListener(RealTimeBusLineResult result) {
            lines.add(result);
        }

        @Override
        public void onGetRealTimeBusStationDataListener(RealTimeBusStationInfoListResult result) {
            stations.add(result);
        }

        @Override
        public void onGetLocationTimeOut() {
        }
    }

    /**
     * Refreshes repeat until destroyed, as the refresh test shows, so all three cycles are ended
     * here to keep them from running on into later tests.
     */
    @After
    public void destroy() {
        manager.destroyRealTimeNearbyBus();
        manager.destroyRealTimeBusLine();
        manager.destroyRealTimeBusStation();
    }

    /**
     * Station names in the order the result gives them, which the tests expect to be nearest
     * first.
     */
    private static List<String> names(RealTimeNearbyBusResult result) {
        List<String> names = new ArrayList<>();
        for (RealTimeNearbyBusStationInfo station : result.getRealTimeNearByBusStationInfo()) {
            names.add(station.getStationName());
        }
        return names;
    }

    @Test
    public void nearbySearchFindsTheStationsNearestFirstWithTheirLinesAndVehicles() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        // NEAR_CENTRAL is 0.0035° of longitude (about 299 m) from Central Square and 0.0045°
        // (about 384 m) from Library. That gives the expected order and the 299 m distance,
        // checked within 2 m.
        manager.realTimeNearbyBusSearch(new RealTimeNearbyBusOption().setCityID(CITY).setLatLng(NEAR_CENTRAL));
        idleUntil(() -> recorder.nearby.size() == 1);

        RealTimeNearbyBusResult result = recorder.nearby.get(0);
        assertEquals(SearchResult.ERRORNO.NO_ERROR, result.error);
        assertEquals(List.of("Central Square", "Library"), names(result));
        RealTimeNearbyBusStationInfo central = result.getRealTimeNearByBusStationInfo().get(0);
        assertEquals(299, central.getDistance(), 2);
        assertEquals(39.9150, central.getLocation().latitude, 1e-6);
        List<RealTimeNearbyBusLineInfo> lines = central.getRealTimeNearbyBusLineInfo();
        assertEquals("Line 1", lines.get(0).getLineName());
        assertEquals(2, lines.get(0).getRealTimeNearByBusDirectionInfo().size());
        assertEquals("Line 2", lines.get(1).getLineName());
        assertFalse(lines.get(0).getRealTimeNearByBusDirectionInfo().get(0).getRealTimeNearbyBusVehicleInfo().isEmpty());

        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading; the round trip is checked by a vehicle
        // id four levels down.
        parcel.setDataPosition(0);
        RealTimeNearbyBusDirectionInfo copy = RealTimeNearbyBusResult.CREATOR.createFromParcel(parcel)
                .getRealTimeNearByBusStationInfo().get(0).getRealTimeNearbyBusLineInfo().get(0)
                .getRealTimeNearByBusDirectionInfo().get(0);
        assertEquals(lines.get(0).getRealTimeNearByBusDirectionInfo().get(0).getRealTimeNearbyBusVehicleInfo().get(0)
                .getVehicleId(), copy.getRealTimeNearbyBusVehicleInfo().get(0).getVehicleId());
    }

    @Test
    public void lineSearchGivesTheStationsInOrderVehiclesShapeAndPairLine() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        manager.realTimeBusLineSearch(new RealTimeBusLineOption().setCityID(CITY).setLatLng(NEAR_CENTRAL).setUid("line-1-east"));
        idleUntil(() -> recorder.lines.size() == 1);

        RealTimeBusLineResult line = recorder.lines.get(0);
        assertEquals(SearchResult.ERRORNO.NO_ERROR, line.error);
        List<String> stations = new ArrayList<>();
        int vehicles = 0;
        for (RealTimeBusLineStationInfo station : line.getRealTimeBusLineStationInfo()) {
            stations.add(station.getStationName());
            vehicles += station.getVehicleInfo() == null ? 0 : station.getVehicleInfo().size();
        }
        assertEquals(List.of("West Gate", "Library", "Central Square", "Market Street", "Hospital", "East Gate"), stations);
        assertTrue(vehicles > 0);
        // As many shape points as stations; the last one is East Gate at 116.4200.
        assertEquals(6, line.getPoints().size());
        assertEquals(116.4200, line.getPoints().get(5).longitude, 1e-6);
        assertEquals("line-1-west", line.getRealTimeBusLinePairLineInfo().getUid());
        // The nearest station index comes back as the text "2": Central Square, at 299 m from
        // NEAR_CENTRAL against 384 m for Library.
        assertEquals("2", line.getNearestStationIdx());
        assertEquals(2, line.getBasicPrice());
    }

    @Test
    public void stationSearchGivesTheStationsAskedFor() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        manager.realTimeStationSearch(new RealTimeBusStationOption().setCityID(CITY).setLatLng(NEAR_CENTRAL)
                .setStationUid(List.of("st-central", "st-west-gate")));
        idleUntil(() -> recorder.stations.size() == 1);

        RealTimeBusStationInfoListResult result = recorder.stations.get(0);
        assertEquals(SearchResult.ERRORNO.NO_ERROR, result.error);
        assertEquals(2, result.getRealTimeBusStationInfo().size());
        assertEquals(2, result.getRealTimeBusStationInfo().get(0).getRtBusLineNum());
        assertEquals(1, result.getRealTimeBusStationInfo().get(1).getRtBusLineNum());
        assertEquals("st-west-gate", result.getRealTimeBusStationInfo().get(1).getRealTimeBusStationLineInfo().get(0)
                .getBusDirectionInfo().get(0).getStationUid());
    }

    /**
     * Describes each vehicle as "id@remaining distance" and treats a station whose vehicle list is
     * null as having none. Two results with the same vehicles in the same places give equal lists.
     */
    private static List<String> vehicles(RealTimeBusLineResult line) {
        List<String> vehicles = new ArrayList<>();
        for (RealTimeBusLineStationInfo station : line.getRealTimeBusLineStationInfo()) {
            for (RealTimeBusLineVehicleInfo vehicle : station.getVehicleInfo() == null
                    ? List.<RealTimeBusLineVehicleInfo>of() : station.getVehicleInfo()) {
                vehicles.add(vehicle.getVehicleId() + "@" + vehicle.getRemainDistance());
            }
        }
        return vehicles;
    }

    @Test
    public void refreshRepeatsTwoSecondsAfterTheIntervalWithMovedVehiclesUntilDestroyed() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        manager.realTimeBusLineSearch(new RealTimeBusLineOption().setCityID(CITY).setLatLng(NEAR_CENTRAL).setUid("line-1-east"));
        idleUntil(() -> recorder.lines.size() == 1);
        assertEquals(5, recorder.lines.get(0).getUpdateInterval());

        // Six seconds after the answer no refresh has gone out. One more second makes seven, the
        // 5-second interval plus two, and brings the second result. Because the server clock moved
        // too, the vehicles' remaining distances differ.
        passSeconds(6);
        settle();
        assertEquals(1, recorder.lines.size());
        passSeconds(1);
        idleUntil(() -> recorder.lines.size() == 2);
        assertNotEquals(vehicles(recorder.lines.get(0)), vehicles(recorder.lines.get(1)));

        manager.destroyRealTimeBusLine();
        // After destroy, 15 seconds, more than two refresh periods, pass without a third result.
        passSeconds(15);
        settle();
        assertEquals(2, recorder.lines.size());
    }

    @Test
    public void aRefreshAnsweredAfterDestroyStartsNoNewRefresh() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        manager.realTimeNearbyBusSearch(new RealTimeNearbyBusOption().setCityID(CITY).setLatLng(NEAR_CENTRAL));
        idleUntil(() -> recorder.nearby.size() == 1);

        // The refresh request goes out at seven seconds, and destroy comes before its answer
        // returns from the worker thread. That answer is still delivered, but no new refresh
        // follows it over the next 15 seconds.
        passSeconds(7);
        manager.destroyRealTimeNearbyBus();
        idleUntil(() -> recorder.nearby.size() == 2);
        passSeconds(15);
        settle();
        assertEquals(2, recorder.nearby.size());
    }

    @Test
    public void updateLocationMovesThePositionTheNextRefreshSends() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        manager.realTimeNearbyBusSearch(new RealTimeNearbyBusOption().setCityID(CITY).setLatLng(NEAR_CENTRAL));
        idleUntil(() -> recorder.nearby.size() == 1);

        // The new position is not searched at once; only the refresh seven seconds later carries
        // it, and the stations then come nearest first around East Gate.
        manager.updateLocation(NEAR_EAST_GATE);
        passSeconds(7);
        idleUntil(() -> recorder.nearby.size() == 2);
        assertEquals(List.of("East Gate", "Hospital"), names(recorder.nearby.get(1)));
    }

    @Test
    public void errorsReachTheListener() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        RealTimeBusLineOption unknown = new RealTimeBusLineOption().setCityID(CITY).setLatLng(NEAR_CENTRAL).setUid("no-such-line");
        // The server answers an unknown uid so that the base parse in BusRequest sets
        // RESULT_NOT_FOUND, because the reply's result either reports an error or is missing where
        // one is required.
        manager.realTimeBusLineSearch(unknown);
        idleUntil(() -> recorder.lines.size() == 1);
        assertEquals(SearchResult.ERRORNO.RESULT_NOT_FOUND, recorder.lines.get(0).error);

        // Without a token the server answers status 105; parseBaseResult maps 105 and 106 to
        // PERMISSION_UNFINISHED, and the raw status stays on the result.
        HttpClient.setAuthToken(null);
        manager.realTimeNearbyBusSearch(new RealTimeNearbyBusOption().setCityID(CITY).setLatLng(NEAR_CENTRAL));
        idleUntil(() -> recorder.nearby.size() == 1);
        assertEquals(SearchResult.ERRORNO.PERMISSION_UNFINISHED, recorder.nearby.get(0).error);
        assertEquals(105, recorder.nearby.get(0).status);

        HttpClient.setAuthToken("t");
        // Port 0 picks a free port, and leaving the try closes it again, so the host names a port
        // where nothing listens. The connection fails with an IOException, which
        // RealTimeHttpClient reports as NETWORK_ERROR. giveToken sets the host and token again
        // before the next test.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("mapsdk.host", "http://127.0.0.1:" + socket.getLocalPort());
        }
        manager.realTimeStationSearch(new RealTimeBusStationOption().setCityID(CITY).setLatLng(NEAR_CENTRAL)
                .setStationUid(List.of("st-central")));
        idleUntil(() -> recorder.stations.size() == 1);
        assertEquals(SearchResult.ERRORNO.NETWORK_ERROR, recorder.stations.get(0).error);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aCityIdOfZeroThrowsToTheCaller() {
        manager.registerRealTimeBusListener(recorder);
        manager.realTimeNearbyBusSearch(new RealTimeNearbyBusOption().setCityID(0).setLatLng(NEAR_CENTRAL));
    }

    @Test
    public void lineResultComesBackFromAParcel() throws Exception {
        manager.registerRealTimeBusListener(recorder);
        manager.realTimeBusLineSearch(new RealTimeBusLineOption().setCityID(CITY).setLatLng(NEAR_CENTRAL).setUid("line-1-east"));
        idleUntil(() -> recorder.lines.size() == 1);
        RealTimeBusLineResult line = recorder.lines.get(0);

        Parcel parcel = Parcel.obtain();
        line.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RealTimeBusLineResult copy = RealTimeBusLineResult.CREATOR.createFromParcel(parcel);
        assertEquals(line.getBusLineName(), copy.getBusLineName());
        assertEquals(line.getStartTime(), copy.getStartTime());
        assertEquals(line.getEndTime(), copy.getEndTime());
        assertEquals(vehicles(line), vehicles(copy));
        // The station longitude must match exactly (delta 0), so the parcel has to carry the
        // double unchanged.
        assertEquals(line.getRealTimeBusLineStationInfo().get(3).getLocation().longitude,
                copy.getRealTimeBusLineStationInfo().get(3).getLocation().longitude, 0);
        assertEquals(line.getRealTimeBusLinePairLineInfo().getStartTime(), copy.getRealTimeBusLinePairLineInfo().getStartTime());
        assertEquals(line.getRealTimeBusLinePairLineInfo().getPairLineDirection(),
                copy.getRealTimeBusLinePairLineInfo().getPairLineDirection());
    }
}
