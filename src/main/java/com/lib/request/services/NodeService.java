/*
 * Declares the NodeService type, which has no fields or methods.
 */
package com.lib.request.services;

public class NodeService {
}
