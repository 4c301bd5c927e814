// Stand-in for the Migu plug-in's order handler: order ids made here, no server asked.
package com.migusdk.miguplug;

public class MiguPlugHandler {
	private static int sCount;

	/** An order id from the channel, product, item and the time; a count keeps each new. */
	public String getOrderId(String itemId, String productId, String channel) {
		synchronized (MiguPlugHandler.class) {
			sCount++;
			return channel + productId + itemId + System.currentTimeMillis() + sCount;
		}
	}
}
