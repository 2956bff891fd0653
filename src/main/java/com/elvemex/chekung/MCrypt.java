package com.elvemex.chekung;

/**
 * Declared or constructed by MainActivity, which calls none of its members.
 */
public class MCrypt {
}
