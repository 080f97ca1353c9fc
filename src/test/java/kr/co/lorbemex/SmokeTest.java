package kr.co.lorbemex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import kr.co.lorbemex.host.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmokeTest {
	@Test
	public void start() throws Exception {
		Host h = new Host(new java.io.File("target/screens-smoke"));
		h.launch();
		h.run(5000);
		System.out.println("TOP: " + h.top() + " frag " + Host.topFragment(h.top()));
	}
}
