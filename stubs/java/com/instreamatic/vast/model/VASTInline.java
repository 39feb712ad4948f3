// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.vast.model;

import com.instreamatic.vast.VASTExtension;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VASTInline {
    public Map<String, VASTExtension> extensions = new HashMap<>();
    public VASTVideoClicks videoClicks;
    public List<VASTCompanion> companions;
}
