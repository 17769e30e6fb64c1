/*
 * Checks the first start's download of the seven data files and the starts that follow it. Each
 * test builds its own Device, whose data server serves stubs/data through the HTTP proxy
 * properties. The files saved in the external iFishing folder are compared byte for byte with the
 * served ones. One test swaps in its own server to count requests and fail one, then puts the
 * shared server back.
 */
package com.SelteRa.iFishingLite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/**
	 * Each name is fetched as GameData/iFishing/<name>.mp4 and saved as <name>.mp4.
	 */
	static final String[] Files7 = {"ifishingtheme", "osprey", "open", "lake1loop", "lake2loop", "swamp", "rocks"};
	
	@Test
	public void firstStartDownloadsTheSevenFilesThenShowsTheMainMenu() throws Exception
	{
		Device device = new Device();
		// With no data files in the folder, the game starts in the download state.
		assertEquals(Common.States.kState_DownloadData, MyApp._state);
		device.frame();
		assertTrue(device.Text.contains("External Storage is available"));
		// Waits for any state other than the download and only then asserts the main menu, so a
		// start that ends on another screen is reported as that screen.
		device.until(() -> MyApp._state != Common.States.kState_DownloadData);
		assertEquals(Common.States.kState_MainMenu, MyApp._state);
		for (String name : Files7)
		{
			File served = new File("stubs/data/GameData/iFishing/" + name + ".mp4");
			assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(Device.DataFolder(), name + ".mp4").toPath()));
		}
	}
	
	@Test
	public void startWithTheFilesThereGoesStraightToTheMainMenu() throws Exception
	{
		// All seven files exist with one byte each, so the constructor alone reaches the main
		// menu, and rocks.mp4 still holding one byte shows it was not fetched again.
		Device.DataFolder().mkdirs();
		for (String name : Files7)
		{
			Files.write(new File(Device.DataFolder(), name + ".mp4").toPath(), new byte[] {1});
		}
		new Device();
		assertEquals(Common.States.kState_MainMenu, MyApp._state);
		assertEquals(1, new File(Device.DataFolder(), "rocks.mp4").length());
	}
	
	@Test
	public void eachMissingFileIsAskedForOnceAndAFailedOneAgain() throws Exception
	{
		Device.DataFolder().mkdirs();
		Files.write(new File(Device.DataFolder(), "ifishingtheme.mp4").toPath(), new byte[] {1});
		List<String> asked = Collections.synchronizedList(new ArrayList<String>());
		// Device reads the static Server for the proxy port, so swapping it here redirects the
		// next Device; the finally block restores the shared server for later tests.
		HttpServer dataServer = Device.Server;
		// Port 0 lets the system pick a free port.
		Device.Server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Device.Server.createContext("/", exchange ->
		{
			String path = exchange.getRequestURI().getPath();
			asked.add(path);
			// The path is added before counting, so the first request for open.mp4 gets 503 and
			// the second one is served.
			if (path.endsWith("/open.mp4") && Collections.frequency(asked, path) == 1)
			{
				exchange.sendResponseHeaders(503, -1);
			}
			else
			{
				byte[] data = Files.readAllBytes(new File("stubs/data" + path).toPath());
				exchange.sendResponseHeaders(200, data.length);
				try (OutputStream out = exchange.getResponseBody())
				{
					out.write(data);
				}
			}
			exchange.close();
		});
		Device.Server.start();
		try
		{
			new Device().until(() -> MyApp._state != Common.States.kState_DownloadData);
		}
		finally
		{
			Device.Server.stop(0);
			Device.Server = dataServer;
		}
		assertEquals(Common.States.kState_MainMenu, MyApp._state);
		assertEquals(1, Collections.frequency(asked, "/GameData/iFishing/osprey.mp4"));
		assertEquals(2, Collections.frequency(asked, "/GameData/iFishing/open.mp4"));
		// Index 0 is skipped because that file was written here with one byte rather than served.
		for (int i = 1; i < Files7.length; i++)
		{
			File served = new File("stubs/data/GameData/iFishing/" + Files7[i] + ".mp4");
			assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(Device.DataFolder(), Files7[i] + ".mp4").toPath()));
		}
	}
	
	@Test
	public void aNewStartReadsTheSavedProgressAndMusicVolume() throws Exception
	{
		// A first start to the main menu sets up MyShip and MySaveGame, and writeGame then saves
		// the values set next.
		new Device().until(() -> MyApp._state == Common.States.kState_MainMenu);
		MyApp.MyShip.CurrentLake = 3;
		MyApp.MyShip.PlayedGuide = 1;
		MyApp.MyShip.LakeWinnings[3] = 1234;
		MyApp.MyShip.LakeTrophy2[3] = true;
		MyApp.MyShip.RecordFish[4] = 7.5f;
		MyApp.MusicVolume = 0.25f;
		MyApp.MySaveGame.writeGame();
		
		// A new Device, without drawing a frame, must load every saved value back.
		new Device();
		assertEquals(3, MyApp.MyShip.CurrentLake);
		assertEquals(1, MyApp.MyShip.PlayedGuide);
		assertEquals(1234, MyApp.MyShip.LakeWinnings[3]);
		assertTrue(MyApp.MyShip.LakeTrophy2[3]);
		assertEquals(7.5f, MyApp.MyShip.RecordFish[4], 0);
		assertEquals(0.25f, MyApp.MusicVolume, 0);
	}
}
