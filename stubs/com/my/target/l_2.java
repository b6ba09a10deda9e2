// Stand-in for myTarget SDK internal (shrunk name): plain stand-in.
package com.my.target;

public final class l_2 {
    public interface b_2 {
        void a(q_2 model, m_2 response);
    }
}
