package com.evlatro.remote.service;

/**
 * Declares no methods, so implementers take on no operations through this type.
 */
public interface RtxService 
{
}
