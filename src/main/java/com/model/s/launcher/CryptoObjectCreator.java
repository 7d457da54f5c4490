/*
 * Declares only a nested marker interface with no methods; the class itself has no other members.
 */
package com.model.s.launcher;

public class CryptoObjectCreator {

    public interface ICryptoObjectCreateListener {
    }
}
