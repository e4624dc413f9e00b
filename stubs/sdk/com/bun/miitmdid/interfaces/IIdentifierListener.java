package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's listener (com.bun.miitmdid, not available). */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
