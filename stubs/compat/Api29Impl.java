// Stands in for an androidx per-API-level compat implementation (Api29Impl).
package compat;

public class Api29Impl {
}
