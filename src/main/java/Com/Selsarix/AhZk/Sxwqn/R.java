package Com.Selsarix.AhZk.Sxwqn;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int aboutbgcolor=0x7f060000;
        public static final int txtcolor=0x7f060001;
        public static final int no_back=0x7f060002;
        public static final int bgcolor0=0x7f060003;
        public static final int bgcolor1=0x7f060004;
        public static final int bgcolor2=0x7f060005;
    }
    public static final class drawable {
        public static final int abg=0x7f020000;
        public static final int about=0x7f020001;
        public static final int about0=0x7f020002;
        public static final int about1=0x7f020003;
        public static final int about2=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int bg1=0x7f020006;
        public static final int bg2=0x7f020007;
        public static final int cancel0=0x7f020008;
        public static final int cancel1=0x7f020009;
        public static final int cancel2=0x7f02000a;
        public static final int confirm0=0x7f02000b;
        public static final int confirm1=0x7f02000c;
        public static final int confirm2=0x7f02000d;
        public static final int contentbg=0x7f02000e;
        public static final int enter0=0x7f02000f;
        public static final int enter1=0x7f020010;
        public static final int enter2=0x7f020011;
        public static final int exit0=0x7f020012;
        public static final int exit1=0x7f020013;
        public static final int exit2=0x7f020014;
        public static final int help=0x7f020015;
        public static final int help0=0x7f020016;
        public static final int help1=0x7f020017;
        public static final int help2=0x7f020018;
        public static final int icon=0x7f020019;
        public static final int indexbg1=0x7f02001a;
        public static final int mainbg=0x7f02001b;
        public static final int p00=0x7f02001c;
        public static final int p01=0x7f02001d;
        public static final int p02=0x7f02001e;
        public static final int p10=0x7f02001f;
        public static final int p11=0x7f020020;
        public static final int p12=0x7f020021;
        public static final int p20=0x7f020022;
        public static final int p21=0x7f020023;
        public static final int p22=0x7f020024;
        public static final int p30=0x7f020025;
        public static final int p31=0x7f020026;
        public static final int p32=0x7f020027;
        public static final int p40=0x7f020028;
        public static final int p41=0x7f020029;
        public static final int p42=0x7f02002a;
        public static final int pi1=0x7f02002b;
        public static final int pi10=0x7f02002c;
        public static final int pi11=0x7f02002d;
        public static final int pi12=0x7f02002e;
        public static final int pi13=0x7f02002f;
        public static final int pi14=0x7f020030;
        public static final int pi15=0x7f020031;
        public static final int pi16=0x7f020032;
        public static final int pi17=0x7f020033;
        public static final int pi18=0x7f020034;
        public static final int pi19=0x7f020035;
        public static final int pi2=0x7f020036;
        public static final int pi20=0x7f020037;
        public static final int pi3=0x7f020038;
        public static final int pi4=0x7f020039;
        public static final int pi5=0x7f02003a;
        public static final int pi6=0x7f02003b;
        public static final int pi7=0x7f02003c;
        public static final int pi8=0x7f02003d;
        public static final int pi9=0x7f02003e;
        public static final int pp1=0x7f02003f;
        public static final int pp2=0x7f020040;
        public static final int pp3=0x7f020041;
        public static final int pp4=0x7f020042;
        public static final int pp5=0x7f020043;
        public static final int return0=0x7f020044;
        public static final int return1=0x7f020045;
        public static final int return2=0x7f020046;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int shangxiamusic=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int dialog=0x7f070000;
    }
}
