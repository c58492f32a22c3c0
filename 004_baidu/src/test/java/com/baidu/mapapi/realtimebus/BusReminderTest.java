/*
 * Drives the get-on and get-off reminders of the shared RealTimeBusManager on line "line-1-east",
 * whose six stations sit 0.008° of longitude apart, from West Gate (index 0) to East Gate (index
 * 5). Each test registers a subscriber with a station index and waits on the main looper for the
 * first note. It then runs refreshes and checks the statuses that Notes collected.
 */
package com.baidu.mapapi.realtimebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.realtimebus.base.SearchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Reminders on Line 1 towards East Gate: stations 683 m apart at latitude 39.915, from West Gate
 * (116.380) to East Gate (116.420). The stand-in's clock stands still unless a test moves it.
 */
@RunWith(RobolectricTestRunner.class)
public class BusReminderTest extends BusTestBase {

    private static final String LINE = "line-1-east";

    private final RealTimeBusManager manager = RealTimeBusManager.getInstance();

    private final Notes notes = new Notes();

    /**
     * Keeps statuses in arrival order; a search error adds null to the get-on list so that any
     * get-on equality check fails.
     */
    static class Notes implements RealtimeBusNotifyListener {
        final List<RealTimeBusStatus> on = new ArrayList<>();
        final List<RealTimeBusStatus> off = new ArrayList<>();

        @Override
        public void getOnBusNotify(RealTimeBusStatus status) {
            on.add(status);
        }

        @Override
        public void getOffBusNotify(RealTimeBusStatus status) {
            off.add(status);
        }

        @Override
        public void errorMessage(SearchResult.ERRORNO error) {
            on.add(null);
        }
    }

    /**
     * Subscriptions live on the singleton manager, so ending both here keeps one test's reminders
     * from reaching the next.
     */
    @After
    public void unregister() {
        manager.unregisterGetOnBusSubscription();
        manager.unregisterGetOffBusSubscription();
    }

    /**
     * At latitude 39.915, longitude 116.3885 is about 43 m east of Library, and 116.3920 lies
     * between Library and Central Square.
     */
    private static Subscriber at(double longitude) {
        Subscriber subscriber = new Subscriber();
        subscriber.setLocation(new LatLng(39.9150, longitude));
        return subscriber;
    }

    /** Runs the refreshes of the given seconds, the stand-in's vehicles standing still. */
    private static void refreshes(int count) throws InterruptedException {
        // Seven seconds is the line refresh period seen in RealTimeBusManagerTest, a 5-second
        // interval plus two; settle then lets the answer come back from the worker thread.
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            settle();
        }
    }

    @Test
    public void getOnRemindsOfEachApproachingVehicleOnce() throws Exception {
        // Station 3 is Market Street. The first note answers the registration's own request; the
        // three refreshes then add only two, so a refresh can pass without a reminder.
        assertTrue(manager.registerGetOnBusSubscription(at(116.3885), CITY, LINE, 3, notes));
        idleUntil(() -> notes.on.size() == 1);
        refreshes(3);
        // The vehicle 129 m from Market Street: a minute, then one station; the next, 609 m away,
        // is one station away too; the third is two stations away.
        assertEquals(List.of(RealTimeBusStatus.ArriveAfterOneMinute, RealTimeBusStatus.ArriveAfterOneStation,
                RealTimeBusStatus.ArriveAfterOneStation), notes.on);
    }

    @Test
    public void getOnRefusesWhatItCannotWatch() throws Exception {
        // Registration is refused with a null listener or a negative station index. Index 6, one
        // past East Gate, is accepted but answered once with IndexError and never again.
        assertFalse(manager.registerGetOnBusSubscription(at(116.3885), CITY, LINE, 3, null));
        assertFalse(manager.registerGetOnBusSubscription(at(116.3885), CITY, LINE, -1, notes));
        assertFalse(manager.registerGetOffBusSubscription(at(116.3885), CITY, LINE, 3, null));

        assertTrue(manager.registerGetOnBusSubscription(at(116.3885), CITY, LINE, 6, notes));
        idleUntil(() -> notes.on.size() == 1);
        assertEquals(RealTimeBusStatus.IndexError, notes.on.get(0));
        refreshes(2);
        assertEquals(1, notes.on.size());
    }

    @Test
    public void getOffFollowsTheRideToTheStationBeforeAndPastTheDestination() throws Exception {
        // Destination 4 is Hospital (116.412); the rider is on the line short of it, so the first
        // note is FitToBusLine alone.
        assertTrue(manager.registerGetOffBusSubscription(at(116.3920), CITY, LINE, 4, notes));
        idleUntil(() -> notes.off.size() == 1);
        assertEquals(List.of(RealTimeBusStatus.FitToBusLine), notes.off);

        // 116.4080 is midway between Market Street and Hospital, the station before the
        // destination, so the refresh reports the fit and then the reminder.
        manager.updateLocation(new LatLng(39.9151, 116.4080));
        refreshes(1);
        assertEquals(List.of(RealTimeBusStatus.FitToBusLine, RealTimeBusStatus.ArriveAfterOneMinute),
                notes.off.subList(1, 3));

        // 116.4160 is past Hospital; after OverStationIndex, two more refreshes add no note.
        manager.updateLocation(new LatLng(39.9150, 116.4160));
        refreshes(1);
        assertEquals(List.of(RealTimeBusStatus.FitToBusLine, RealTimeBusStatus.OverStationIndex),
                notes.off.subList(3, 5));
        refreshes(2);
        assertEquals(5, notes.off.size());
    }

    @Test
    public void getOffFarFromTheLineWithNoVehicleNearIsADeviation() throws Exception {
        Subscriber far = new Subscriber();
        // 0.045° of latitude north puts the rider about 5 km off the line.
        far.setLocation(new LatLng(39.9600, 116.4000));
        assertTrue(manager.registerGetOffBusSubscription(far, CITY, LINE, 4, notes));
        idleUntil(() -> notes.off.size() == 1);
        assertEquals(RealTimeBusStatus.DeviateBusLine, notes.off.get(0));
    }

    @Test
    public void unregisterEndsTheCallbacks() throws Exception {
        assertTrue(manager.registerGetOnBusSubscription(at(116.3885), CITY, LINE, 3, notes));
        assertTrue(manager.registerGetOffBusSubscription(at(116.3920), CITY, LINE, 4, notes));
        idleUntil(() -> notes.on.size() == 1 && notes.off.size() == 1);
        manager.unregisterGetOnBusSubscription();
        manager.unregisterGetOffBusSubscription();
        refreshes(3);
        assertEquals(1, notes.on.size());
        assertEquals(1, notes.off.size());
    }
}
