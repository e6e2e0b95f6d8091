// Stands in for Umeng update's com.umeng.update.UpdateResponse (an outside service no registry
// here serves): the stand-in never has an update, so it holds nothing.
package com.umeng.update;

public class UpdateResponse {
}
