// Renamed Moxy ViewStateProvider, joined to com.a.a.m (the type the reflector reads).
package com.app.registry;

public abstract class m extends com.a.a.m {
}
