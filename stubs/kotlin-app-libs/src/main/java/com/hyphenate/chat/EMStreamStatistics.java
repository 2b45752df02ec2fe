// Replaces the Hyphenate SDK (com.hyphenate, not served; see EMClient.java): no media, no statistics.
package com.hyphenate.chat;

public class EMStreamStatistics {
}
