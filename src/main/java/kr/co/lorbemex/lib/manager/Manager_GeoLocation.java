/*
 * Keeps the device's last known position in the static sData, restored from a private file and
 * refreshed from network location fixes. start() first loads the file through readFile(), then
 * posts a task that registers a listener with the system LocationManager. Each fix starts a
 * LocationUpdater thread that builds a new SNGeoLocation, swaps it into sData and rewrites the
 * file under the class lock. getData() reads sData without locking and, depending on a preference,
 * may blank out positions inside a fixed coordinate box. A failure while reading or writing the
 * file resets sData to an empty SNGeoLocation and deletes the file.
 */
package kr.co.lorbemex.lib.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.io.JMFileStream;

import java.io.File;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.SNGeoLocation;

public final class Manager_GeoLocation {
	
	// ######################################################################################
	// # Data
	// ######################################################################################
	private static volatile SNGeoLocation sData = new SNGeoLocation();

	private static File getFile() {
		return new File(Manager_File.getDir_Private().getAbsolutePath() + "/location");
	}

	/**
	 * Reads sData without taking the class lock; the field is volatile, so the latest reference
	 * swapped in by LocationUpdater is visible on any thread.
	 */
	public static SNGeoLocation getData() {
		// CZZ_GeoLocationNoDataAtKorea (default true) decides whether the coordinate box check in
		// the overload below applies.
		return (Manager_Pref.CZZ_GeoLocationNoDataAtKorea.get() ? getData(true) : getData(false));
	}
	
	public static SNGeoLocation getData(boolean pNoDataAtKorea) {
		// The bounds are strict. Latitude 37.5 with longitude 127.0 lies inside and yields a fresh
		// empty SNGeoLocation, while latitude exactly 38.3, or longitude 139.0, falls outside and
		// the stored sData is returned.
		if (pNoDataAtKorea && 33.0 < sData.mGeoLocation_Latitude && sData.mGeoLocation_Latitude < 38.3 && 125.0 < sData.mGeoLocation_Longtitude && sData.mGeoLocation_Longtitude < 131.53) {
			return new SNGeoLocation();
		} else {
			// The shared instance, which later fixes replace.
			return sData;
		}
	}
	
	/**
	 * Holds the class lock, the same one LocationUpdater takes, so loading the file cannot
	 * interleave with a write of it.
	 */
	private synchronized static void readFile() {
		if (getFile().exists()) {
			JMFileStream fs = new JMFileStream(getFile());
			try {
				sData = fs.readObject(SNGeoLocation.class);
			} catch (Throwable e) {
				JMLog.ex(e);
				// An unreadable or corrupt file is deleted and sData reset, so the next load
				// starts empty instead of failing on the same file again.
				clearFile();
			} finally {
				fs.close();
			}
		}
	}
	
	private synchronized static void updateFile() {
		JMFileStream fs = new JMFileStream(getFile());
		try {
			fs.writeObject(sData);
		} catch (Throwable e) {
			JMLog.ex(e);
			// A failed write also discards the in-memory fix along with the file, leaving sData
			// empty.
			clearFile();
		} finally {
			fs.close();
		}
	}
	
	/**
	 * Not synchronized itself; both callers already hold the class lock when they reach it.
	 */
	private static void clearFile() {
		sData = new SNGeoLocation();
		if (getFile().exists()) {
			getFile().delete();
		}
	}

	// ######################################################################################
	// # Listener
	// ######################################################################################
	private static class LocationUpdater extends Thread {

		private Location mLocation;
		public LocationUpdater(Location pLocation) {
			mLocation = pLocation;
		}

		@Override
		public void run() {

			try {
				// The object is fully filled before it is published, so readers of the volatile
				// sData never see a half-built value.
				SNGeoLocation data = new SNGeoLocation();
				data.mGeoLocation_Known = true;
				data.mGeoLocation_Latitude = mLocation.getLatitude();
				data.mGeoLocation_Longtitude = mLocation.getLongitude();
				// The swap and the write share one lock, so each thread's write persists the fix
				// that thread just published, even when two updater threads race.
				synchronized (Manager_GeoLocation.class) {
					sData = data;
					updateFile();
				}
			} catch (Throwable e) {
				JMLog.ex(e);
			}

		}

	}

	private static LocationManager sLocationManager = null;

	/**
	 * sLocationManager stays null until the posted task runs, and it is reset to null after a
	 * SecurityException, which lets a later call retry.
	 */
	public static void start() {
		if (sLocationManager == null) {

			// 이전 GeoLocation 데이터를 파일에서 읽어들인다.
			readFile();

			JMProject_AndroidApp.getHandler().post(new Runnable() {

				@Override
				public void run() {
					try {

						// Without location permission a SecurityException is logged and
						// sLocationManager is reset so that start() can try again.
						sLocationManager = (LocationManager) Tool_App.getContext().getSystemService(Context.LOCATION_SERVICE);
						// A minimum time of 0 and a minimum distance of 0 ask for every update the
						// network provider delivers.
						sLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new LocationListener() {

							@Override
							public void onLocationChanged(Location pLocation) {
								if (pLocation != null) {
									// Each fix gets its own thread, so the file write stays off
									// the thread that receives the callbacks.
									new LocationUpdater(pLocation).start();
								}
							}

							@Override
							public void onStatusChanged(String provider, int status, Bundle extras) {
							}

							@Override
							public void onProviderEnabled(String provider) {
							}

							@Override
							public void onProviderDisabled(String provider) {
							}

						});

					} catch (SecurityException e) {
						JMLog.ex(e);
						sLocationManager = null;
					} catch (Throwable e) {
						JMLog.ex(e);
					}
				}
			});

		}
	}

}
