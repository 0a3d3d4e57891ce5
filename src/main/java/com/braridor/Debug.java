package com.braridor;

/**
 * Debug analytics for the overlay. Client creates one at start; nothing else is called on it.
 */
public class Debug {
}
