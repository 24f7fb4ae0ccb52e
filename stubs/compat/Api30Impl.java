// Stands in for an androidx per-API-level compat implementation (Api30Impl).
package compat;

public class Api30Impl {
}
