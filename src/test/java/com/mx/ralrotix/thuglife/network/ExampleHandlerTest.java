/*
 * Checks that ExampleHandler, fed as the content handler of a namespace-aware SAX parse, yields
 * one AdNetwork per adnetwork element in document order. Visible values of 1 and 0 come back as
 * true and false, the customBanner value comes back as an int, and the link, img and img2 values
 * come back unchanged.
 */
package com.mx.ralrotix.thuglife.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class ExampleHandlerTest {

	@Test
	public void readsEveryNetworkWithItsFlagsAndLinks() throws Exception {
		// Network a mixes 1 and 0 flags and sets customBanner to 2, so an int read is told apart
		// from a boolean one; network b inverts each boolean of a.
		String xml = "<main><adnetwork name=\"a\"><banner visible=\"1\"/><wall visible=\"0\"/>"
				+ "<pushNotification visible=\"1\"/><customBanner visible=\"2\"/><link value=\"l1\"/><img value=\"i1\"/><img2 value=\"j1\"/></adnetwork>"
				+ "<adnetwork name=\"b\"><banner visible=\"0\"/><wall visible=\"1\"/><pushNotification visible=\"0\"/>"
				+ "<customBanner visible=\"0\"/><link value=\"l2\"/><img value=\"i2\"/><img2 value=\"j2\"/></adnetwork></main>";
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		ExampleHandler handler = new ExampleHandler();
		// The handler only receives events during parse, so getAdNetworks is read after parse
		// returns.
		factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);

		Vector<AdNetwork> networks = handler.getAdNetworks();
		assertEquals(2, networks.size());
		AdNetwork a = networks.get(0);
		assertEquals("a", a.getName());
		assertTrue(a.getBanner());
		assertFalse(a.getWall());
		assertTrue(a.getPush());
		assertEquals(2, a.getCustomBanner());
		// Joining the three strings with spaces lets one assertion cover link, img and img2
		// together.
		assertEquals("l1 i1 j1", a.getLink() + " " + a.getImg() + " " + a.getImg2());
		AdNetwork b = networks.get(1);
		assertEquals("b", b.getName());
		assertFalse(b.getBanner());
		assertTrue(b.getWall());
		assertFalse(b.getPush());
		assertEquals("l2 i2 j2", b.getLink() + " " + b.getImg() + " " + b.getImg2());
	}
}
