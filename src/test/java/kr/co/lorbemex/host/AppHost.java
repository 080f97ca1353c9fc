package kr.co.lorbemex.host;

import com.cyrerio.everyshot.server.cserver.Stubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host: `mvn -B test -Dtest=AppHost` (README). The replacement servers are
 * started unless they already run; the app runs from its launcher activity for -Dapp.seconds (20)
 * and a picture of each screen it reaches is saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ShadowGoogleApiAvailability.class, ShadowPlayServicesCheck.class, ShadowSchemeRegistryFactory.class }, qualifiers = "w411dp-h731dp-xhdpi")
public class AppHost
{
	@Test
	public void run() throws Exception
	{
		Stubs.start();
		Host host = new Host(new File("target/screens"));
		host.launch();
		host.run(Long.getLong("app.seconds", 20) * 1000);
	}
}
