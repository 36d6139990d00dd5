/*
 * Lists the two node kinds that artifact providers and artifact requests are matched on.
 */
package com.pb.spectrum.common;

/**
 * The kind of node that asks for bootstrap artifacts.
 */
public enum NodeType
{
    SERVER,
    CLIENT
}
